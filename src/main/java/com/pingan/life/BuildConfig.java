package com.pingan.life;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
