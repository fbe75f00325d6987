package app.clock;

// Simple listener to dismiss the tutorial showcase
public final class TutorialDismissListener implements n9.f_2.f_3 {
	@Override
	public final void a(n9.f_2 prompt, int state) {
		// Only state 3 dismisses the prompt; every other state is ignored.
		if (state == 3) {
			prompt.c();
		}
	}
}
