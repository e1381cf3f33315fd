package com.valsara.android.host;

import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Process;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/**
 * Host part: a service that the manifest declares isolatedProcess runs in an isolated process on a
 * device. Robolectric runs it in the test's process, so Process.isIsolated() answers true exactly
 * while the calling thread runs such a service's code (a class named with the service's name as
 * prefix: the service, its nested classes, its binder ParserServiceStub).
 */
@Implements(Process.class)
public class ShadowHostProcess extends ShadowProcess {
    @Implementation
    protected static boolean isIsolated() {
        try {
            android.app.Application app = RuntimeEnvironment.getApplication();
            ServiceInfo[] services = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
            for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                for (ServiceInfo service : services != null ? services : new ServiceInfo[0]) {
                    if ((service.flags & ServiceInfo.FLAG_ISOLATED_PROCESS) != 0 && frame.getClassName().startsWith(service.name)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }
}
