package com.brimetec.wordpuzzlesadv;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
