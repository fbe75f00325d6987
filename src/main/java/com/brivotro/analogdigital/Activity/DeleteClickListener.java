/*
 * Opens a Yes/No dialog when the edit screen's delete button is tapped, wiring Yes to
 * ConfirmDeleteListener and No to CancelDeleteListener.
 */
package com.brivotro.analogdigital.Activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.lifecycle.ViewModelProvider;

import viewmodel.ClockViewModel;

public final class DeleteClickListener implements View.OnClickListener {

    public final EditClockActivity activity;
    public DeleteClickListener(EditClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View V) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage("Want to remove this clock?");
        // Scoped to the activity, so this returns the same ClockViewModel instance the activity
        // got in onCreate.
        ClockViewModel viewModel = new ViewModelProvider(activity).get(ClockViewModel.class);
        ConfirmDeleteListener confirmListener = new ConfirmDeleteListener(this, viewModel);
        builder.setPositiveButton("Yes", confirmListener);
        builder.setNegativeButton("No", new CancelDeleteListener());
        builder.create().show();
    }
}
