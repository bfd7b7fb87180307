package com.melnelix.ui.dsr;

public final class R {
  private R() {
  }
}
