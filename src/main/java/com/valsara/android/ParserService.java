/*
 * Bound service that returns a ParserServiceStub binder and keeps a concurrent map of ParseJob
 * values. It cancels every job when the last client unbinds and again on destroy. NativeLauncher
 * exposes native process start, kill, wait and recovery calls from the hdisolator library.
 */
package com.valsara.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public final class ParserService extends Service {
    public final ParserServiceStub binder;
    /**
     * Read only through values() here; a concurrent map lets the cancel loops run while other
     * threads change it.
     */
    public final ConcurrentHashMap jobs = new ConcurrentHashMap<>();

    public ParserService() {
        this.binder = new ParserServiceStub(this);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        intent.getClass();
        return this.binder;
    }

    @Override
    public final void onDestroy() {
        Collection values = this.jobs.values();
        values.getClass();
        for (ParseJob job : (Collection<ParseJob>) values) {
            job.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        intent.getClass();
        Collection values = this.jobs.values();
        values.getClass();
        for (ParseJob job : (Collection<ParseJob>) values) {
            job.cancel();
        }
        // Returning false means onRebind is not called when a client binds again.
        return false;
    }

    public static abstract class NativeLauncher {
        public static final native int kill(int pid);

        public static final native int start(String path, String args, int uid, int gid, int stdin, int stdout);

        public static final native int startRecovery(String key, int containersFd, int importMapFd, int bridgeSocket, int containerFd, int signalFd, int atomicDir);

        public static final native int waitFor(int pid, long timeout);

        static {
            // Loaded when NativeLauncher is first used, before any of its native methods can run.
            System.loadLibrary("hdisolator");
        }
    }
}
