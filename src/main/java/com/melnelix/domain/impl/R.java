package com.melnelix.domain.impl;

public final class R {
  private R() {
  }
}
