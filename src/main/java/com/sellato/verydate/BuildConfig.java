package com.sellato.verydate;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
