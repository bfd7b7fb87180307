package com.melnelix.ui.search;

public final class R {
  private R() {
  }
}
