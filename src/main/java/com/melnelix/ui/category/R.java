package com.melnelix.ui.category;

public final class R {
    private R() {
        // no instances
    }
}
