package com.melnelix.ui.library;

public final class R {
  private R() {
  }
}
