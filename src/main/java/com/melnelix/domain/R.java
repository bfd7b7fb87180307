package com.melnelix.domain;

public final class R {
  private R() {
  }
}
