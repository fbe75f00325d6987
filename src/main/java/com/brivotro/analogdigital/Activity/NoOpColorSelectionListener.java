/*
 * Implements ColorSelectionListener with an empty method and no fields, so any number of pickers
 * can share one instance.
 */
package com.brivotro.analogdigital.Activity;

import colorpicker.ColorSelectionListener;

/**
 * Selection listener with no effect; the colour is taken only on OK.
 */
public final class NoOpColorSelectionListener implements ColorSelectionListener {

    public NoOpColorSelectionListener() {
    }

    @Override // colorpicker.ColorSelectionListener
    public final void onColorSelected() {
    }
}
