/*
 * Handles Yes in the delete dialog: it reads the clock loaded by the edit screen, wraps a
 * ClockRepository.DeleteTask in an AsyncTaskJob with a no-op callback, and hands that job to the
 * runner's executor. It then dismisses the dialog and leaves the edit screen through the owning
 * listener's activity.
 */
package com.brivotro.analogdigital.Activity;

import android.content.DialogInterface;
import android.util.Log;

import app.clock.dao.ClockRepository;
import app.clock.dao.NoOpDeleteCallback;
import app.clockwidget.AsyncTaskJob;
import app.clockwidget.AsyncTaskRunner;

import app.clock.model.ClockItem;

import viewmodel.ClockViewModel;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final DeleteClickListener owner;
    public final ClockViewModel viewModel;

    public ConfirmDeleteListener(DeleteClickListener owner, ClockViewModel viewModel) {
        this.owner = owner;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClockItem clock = this.owner.activity.clockModel;
        Log.e("deleteitem", "delete: " + clock);
        ClockRepository repository = viewModel.repository;
        // run the delete off the main thread
        AsyncTaskRunner runner = new AsyncTaskRunner();
        // The DAO is taken straight from the view model's repository, bypassing the view model's
        // own methods.
        ClockRepository.DeleteTask task = new ClockRepository.DeleteTask(repository.clockDao, clock);
        NoOpDeleteCallback callback = NoOpDeleteCallback.INSTANCE;
        AsyncTaskJob job = new AsyncTaskJob(runner, task, callback);
        runner.executor.execute(job);
        dialog.dismiss();
        this.owner.activity.onBackPressed();
    }
}
