package com.meldatia.ixvino;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.meldatia.ixvino";
    public static final int VERSION_CODE = 24082701;
    public static final String VERSION_NAME = "1.2.24082701";
    public static final String BUILD_TYPE = "release";
}
