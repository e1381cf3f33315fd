package com.valsara.android.host;

import android.app.Application;

import java.io.File;

import org.robolectric.RuntimeEnvironment;

/**
 * The host's part that Android does at install: the app's nativeLibraryDir points at the folder
 * where the build puts the native libraries, the worker and the formatters (target/native), the
 * app's bindings of ParserService and NetworkBrokerService reach the services that the manifest
 * declares, and a broadcast reaches the receivers that the manifest declares (Robolectric registers
 * them only from a manifest file, not from the resource package that the build gives it).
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
        android.content.ComponentName broker = new android.content.ComponentName(app, com.valsara.android.network.NetworkBrokerService.class);
        com.valsara.android.network.NetworkBrokerService brokerService = org.robolectric.Robolectric.buildService(com.valsara.android.network.NetworkBrokerService.class).create().get();
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new android.content.Intent().setComponent(broker), broker, brokerService.onBind(new android.content.Intent().setComponent(broker)));
        try {
            for (android.content.pm.ActivityInfo receiver : app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_RECEIVERS).receivers) {
                android.content.ComponentName name = new android.content.ComponentName(app, receiver.name);
                if (org.robolectric.Shadows.shadowOf(app).getRegisteredReceivers().stream().noneMatch(w -> w.broadcastReceiver.getClass().getName().equals(receiver.name))) {
                    for (android.content.IntentFilter filter : org.robolectric.Shadows.shadowOf(app.getPackageManager()).getIntentFiltersForReceiver(name)) {
                        app.registerReceiver((android.content.BroadcastReceiver) Class.forName(receiver.name).getDeclaredConstructor().newInstance(), filter,
                                receiver.exported ? android.content.Context.RECEIVER_EXPORTED : android.content.Context.RECEIVER_NOT_EXPORTED);
                    }
                }
            }
        } catch (ReflectiveOperationException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return app;
    }
}
