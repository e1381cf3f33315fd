package com.valsara.android.host;

import android.app.Application;

import java.io.File;

import org.robolectric.RuntimeEnvironment;

/**
 * The host's part that Android does at install: the app's nativeLibraryDir points at the folder
 * where the build puts the native libraries, the worker and the formatters (target/native).
 */
public final class Host {
    private Host() {
    }

    public static Application prepare() {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().nativeLibraryDir = new File("target/native").getAbsolutePath();
        return app;
    }
}
