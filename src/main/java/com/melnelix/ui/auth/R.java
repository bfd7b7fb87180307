package com.melnelix.ui.auth;

public final class R {
    private R() {}
}
