package com.lanmevik.rainonglass;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
