package app.clock;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

// Fecha o diálogo quando a ação recebida é 3; nas demais não faz nada
public final class ExitPromptListener implements MaterialTapTargetPrompt.PromptStateChangeListener {
    public ExitPromptListener() { }

    /**
     * The dialog is touched only for action 3, so other actions never use it.
     */
    @Override
    public final void onPromptStateChanged(MaterialTapTargetPrompt dialog, int action) {
        if (action == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) {
            dialog.dismiss();
        }
    }
}
