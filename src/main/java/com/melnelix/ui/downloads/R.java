package com.melnelix.ui.downloads;

public final class R {
  private R() {
  }
}
