/*
 * Shows a yes/no dialog asking to remove the selected clocks. On Yes, each selected entry is
 * deleted through ClockViewModel, removed from MeetingFragment.selectedClocks and reported to the
 * adapter, then the static selection state is cleared. ViewModelProvider is given the activity, so
 * it returns the same ClockViewModel instance as other activity-scoped lookups.
 */
package app.clock;

import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import viewmodel.ClockViewModel;

// Runnable que exibe o diálogo de confirmação e executa a exclusão dos relógios selecionados
public final class DeleteConfirmRunnable implements Runnable {
    public final MeetingFragment.DeleteTask task;

    public DeleteConfirmRunnable(MeetingFragment.DeleteTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(task.fragment.context);
        alertDialogBuilder.setMessage("Want to remove selected clock(s)?");
        var clockViewModel = new ViewModelProvider(task.fragment.requireActivity()).get(ClockViewModel.class);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // Walks backwards so removing at i shifts only entries already visited; indices
                // below i still match allClocks, which is not shrunk here.
                for (int i = MeetingFragment.selectedClocks.size() - 1; i >= 0; i--) {
                    if (MeetingFragment.selectedClocks.get(i).selected) {
                        Log.e("deleteitem", "onChanged: for lloop " + MeetingFragment.selectedClocks.get(i));
                        // The database key is read from allClocks at the same index, which relies
                        // on ClockListObserver filling both lists in the same order.
                        int key = MeetingFragment.allClocks.get(i).id;
                        clockViewModel.delete(key);
                        MeetingFragment.selectedClocks.remove(i);
                        // Each removal reports the removed position and the shifted range to the
                        // adapter, then requests a full refresh and updates visibility.
                        task.fragment.adapter.notifyItemRemoved(i);
                        task.fragment.adapter.notifyItemRangeChanged(i, MeetingFragment.selectedClocks.size());
                        task.fragment.adapter.notifyDataSetChanged();
                        task.fragment.updateVisibility();
                    }
                }
                // Runs after the loop whether or not anything was deleted; selectMode copies
                // allSelected, which is false at this point.
                MeetingFragment.selectedCount = 0;
                MeetingFragment.allSelected = false;
                MeetingFragment.selectMode = MeetingFragment.allSelected;
                task.fragment.adapter.notifyDataSetChanged();
                dialogInterface.dismiss();
            }
        };
        alertDialogBuilder.setPositiveButton("Yes", listener);
        // A null listener on No lets the dialog close without deleting anything.
        alertDialogBuilder.setNegativeButton("No", null);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
