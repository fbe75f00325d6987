/*
 * Click handler that starts a new DeleteTask on the given MeetingFragment each time the view is
 * clicked.
 */
package app.clock;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    public final MeetingFragment fragment;

    public DeleteClickListener(MeetingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.new DeleteTask().execute();
    }
}
