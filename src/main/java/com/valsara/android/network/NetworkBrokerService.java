/*
 * Android service that hosts the SMB broker. onBind hands out a NetworkBrokerStub, which admits at
 * most one BrokerSession into the session field, read and written under this object's monitor.
 * Sessions run on a single-thread worker executor and deadlines on a single-thread scheduler. Both
 * are shut down in onDestroy, after the active session's sockets are shut. rejectLater refuses
 * requests that never became sessions.
 */
package com.valsara.android.network;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Log;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.DeadlineTask;
import unnamed.NamedThreadFactory;
import unnamed.i82;

public final class NetworkBrokerService extends Service {
  public static final int NONE = 0;

  public final ExecutorService workerExecutor =
      Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 3));

  public final ScheduledExecutorService scheduler =
      Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory((byte) 4));

  public final NetworkBrokerStub binder = new NetworkBrokerStub(this);

  public BrokerSession session;

  @Override
  public final IBinder onBind(Intent intent) {
    Objects.requireNonNull(intent);
    return binder;
  }

  @Override
  public final boolean onUnbind(Intent intent) {
    Objects.requireNonNull(intent);
    BrokerSession activeSession;
    synchronized (this) {
      activeSession = session;
    }
    if (activeSession != null) {
      activeSession.shutdownFds();
    }
    // Unbinding only shuts the session's sockets so its worker unblocks; the worker's own release
    // closes the rest. Returning false asks for no onRebind call.
    return false;
  }

  @Override
  public final void onDestroy() {
    BrokerSession activeSession;
    synchronized (this) {
      activeSession = session;
    }
    if (activeSession != null) {
      activeSession.shutdownFds();
    }
    workerExecutor.shutdownNow();
    scheduler.shutdownNow();
    super.onDestroy();
  }

  public final void rejectLater(
      ParcelFileDescriptor input,
      ParcelFileDescriptor credential,
      ParcelFileDescriptor reply,
      int error,
      long deadlineUptimeMs) {
    try {
      input.close();
    } catch (Exception ignored) {
    }
    try {
      credential.close();
    } catch (Exception ignored) {
    }
    ParcelFileDescriptor duplicate;
    try {
      // The reply is duplicated for the deadline task before RejectTask takes the original. If dup
      // fails, the reply is closed and no refusal is sent.
      duplicate = ParcelFileDescriptor.dup(reply.getFileDescriptor());
    } catch (Exception ignored) {
      try {
        reply.close();
      } catch (Exception ignored2) {
      }
      return;
    }
    // The delay is clamped at zero, so an expired deadline runs the task immediately.
    long delay = deadlineUptimeMs - SystemClock.uptimeMillis();
    ScheduledFuture<?> timeoutTask =
        scheduler.schedule(
            new DeadlineTask(this, duplicate, (byte) 1),
            delay < 0 ? 0 : delay,
            TimeUnit.MILLISECONDS);
    i82.z("valsara-smb-reject", new RejectTask(reply, error, timeoutTask, this, duplicate), 21);
  }

  public static void logError(String phase, int error) {
    Log.w("ValsaRa", "SMB broker " + phase + " failed with error " + error);
  }
}
