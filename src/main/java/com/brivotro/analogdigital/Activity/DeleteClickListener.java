package com.brivotro.analogdigital.Activity;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import g1.v_2;

import viewmodel.ClockViewModel;

/**
 * Asks for confirmation before removing the clock being edited in the given activity; Yes deletes
 * it and leaves the screen, No only closes the dialog.
 */
public final class DeleteClickListener implements View.OnClickListener {

    public final EditClockActivity activity;
    public DeleteClickListener(EditClockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View V) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        AlertController.AlertParams params = builder.a;
        params.f = "Want to remove this clock?";
        ClockViewModel viewModel = new v_2(activity).a(ClockViewModel.class);
        ConfirmDeleteListener confirmListener = new ConfirmDeleteListener(this, viewModel);
        params.g = "Yes";
        params.h = confirmListener;
        builder.b("No", new CancelDeleteListener());
        builder.a().show();
    }
}
