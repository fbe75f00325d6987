package app.clock;

import dialog.PromptDialog;

// Fecha o diálogo quando a ação recebida é 3; nas demais não faz nada
public final class ExitPromptListener implements PromptDialog.ActionListener {
    public ExitPromptListener() { }

    /**
     * The dialog is touched only for action 3, so other actions never use it.
     */
    @Override
    public final void onAction(PromptDialog dialog, int action) {
        if (action == 3) {
            dialog.dismiss();
        }
    }
}
