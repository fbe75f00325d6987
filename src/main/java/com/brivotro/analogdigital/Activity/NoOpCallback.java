package com.brivotro.analogdigital.Activity;

import i4.d_2;

/**
 * Empty callback registered by showColorPicker; the picker callback does nothing.
 */
public final class NoOpCallback implements d_2 {
  @Override
  public void a() {
  }
}
