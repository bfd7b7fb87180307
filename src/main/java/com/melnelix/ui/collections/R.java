package com.melnelix.ui.collections;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int back_button = 2131886805;

    private string() {
    }
  }
}
