package com.melnelix.ui.basket;

public final class R {
    private R() {
        // no instances
    }
}
