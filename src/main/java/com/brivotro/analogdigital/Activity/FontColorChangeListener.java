package com.brivotro.analogdigital.Activity;

import colorpicker.ColorSelectionListener;

/** The font colour dialog's selection listener: the colour is taken only on OK. */
public final class FontColorChangeListener implements ColorSelectionListener {
    @Override
    public void onColorSelected() {
    }
}
