package com.gallelix.igonyp.view;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
