package com.melnelix.ui.presentations;

public final class R {

    private R() {
        // prevent instantiation
    }

}
