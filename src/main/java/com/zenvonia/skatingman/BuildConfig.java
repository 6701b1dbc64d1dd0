package com.zenvonia.skatingman;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
