package com.melnelix.ui.microlearning;

public final class R {

    private R() {
        // prevent instantiation
    }

}
