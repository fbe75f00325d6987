package com.brivotro.analogdigital.Activity;

import colorpicker.ColorSelectionListener;

/**
 * Empty callback registered by showColorPicker; the picker callback does nothing.
 */
public final class NoOpCallback implements ColorSelectionListener {
  @Override
  public void onColorSelected() {
  }
}
