package com.melnelix.data.impl.remote;

public final class R {
    private R() {

    }
}
