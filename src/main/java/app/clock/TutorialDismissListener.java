/*
 * Closes the tutorial prompt once its focal target, the add button, is pressed; other prompt
 * states are ignored.
 */
package app.clock;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

// Simple listener to dismiss the tutorial showcase
public final class TutorialDismissListener implements MaterialTapTargetPrompt.PromptStateChangeListener {
	@Override
	public final void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
		if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) {
			prompt.dismiss();
		}
	}
}
