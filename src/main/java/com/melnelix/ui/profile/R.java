package com.melnelix.ui.profile;

public final class R {
  private R() {
  }
}
