package com.melnelix.ui.collections;

public final class R {
  private R() {
  }
}
