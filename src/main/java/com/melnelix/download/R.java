package com.melnelix.download;

public final class R {
    private R() {}
}
