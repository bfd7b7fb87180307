package com.melnelix.data.impl.repository;

public final class R {
    private R() {}
}
