package com.melnelix.ui.notifications;

public final class R {

    private R() {
        // prevent instantiation
    }

}
