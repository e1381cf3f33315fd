package com.valsara.android.host;

import android.app.Application;

import java.io.File;

import org.robolectric.RuntimeEnvironment;

/**
 * The host's part that Android does at install: the app's nativeLibraryDir points at the folder
 * where the build puts the native libraries, the worker and the formatters (target/native), and
 * binding the app's ParserService reaches the service that the manifest declares.
 */
public final class Host {
    private Host() {
    }

    public static Application prepare() {
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().nativeLibraryDir = new File("target/native").getAbsolutePath();
        android.content.ComponentName parser = new android.content.ComponentName(app, com.valsara.android.ParserService.class);
        com.valsara.android.ParserService service = org.robolectric.Robolectric.buildService(com.valsara.android.ParserService.class).create().get();
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindService(parser, service.onBind(new android.content.Intent().setComponent(parser)));
        return app;
    }
}
