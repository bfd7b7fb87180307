package com.melnelix.ui.favorites;

public final class R {
  private R() {
  }
}
