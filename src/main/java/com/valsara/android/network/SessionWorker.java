/*
 * Runs one admitted session on the broker's worker thread. It arms the deadline task, prepares a
 * native handle from the credential descriptor, opens the share with the detached input and reply
 * descriptors, and serves until native code returns. Every exit path ends in session.release.
 */
package com.valsara.android.network;

import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.system.OsConstants;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import unnamed.Mapper;
import unnamed.SessionDeadlineTask;
import unnamed.i82;

public final class SessionWorker implements Runnable {
  public final BrokerSession session;

  public SessionWorker(BrokerSession session) {
    this.session = session;
  }

  @Override
  public final void run() {
    BrokerSession session = this.session;
    ParcelFileDescriptor reply = session.replyFd;
    NetworkBrokerService service = session.owner;
    long delay = session.deadline - SystemClock.uptimeMillis();
    // Example: a deadline of 5000 at uptime 5200 gives a delay of -200, so the session is refused
    // with ETIMEDOUT without arming a timer.
    if (delay <= 0) {
      session.rejectWithError(OsConstants.ETIMEDOUT);
      return;
    }
    session.timeoutTask =
        service.scheduler.schedule(
            new SessionDeadlineTask(session, (byte) 0),
            delay,
            TimeUnit.MILLISECONDS);
    try {
      long handle = NativeBroker.prepare(session.credentialFd.getFd());
      session.workerHandle = handle;
      // Values in [-4095, 0] are failures; negative ones carry -errno.
      boolean valid = handle > 0 || handle < -4095;
      if (!valid) {
        // A handle of -13 reports error 13, and a handle of 0 reports EIO.
        int error = handle < 0 ? (int) -handle : OsConstants.EIO;
        NetworkBrokerService.logError("credentials", error);
        NativeBroker.reject(reply.detachFd(), error);
        session.workerHandle = 0;
        return;
      }
      i82.z("valsara-smb-owner", new Mapper(session, (byte) 26), 23);
      int returnCode =
          NativeBroker.open(
              session.workerHandle,
              session.share,
              session.user.getBytes(kotlin.text.Charsets.UTF_8),
              session.secret.getBytes(kotlin.text.Charsets.UTF_8),
              session.inputFd.detachFd(),
              reply.detachFd(),
              session.mode,
              session.deadline);
      // open returns 0 or a negative errno, which is logged as positive. Resetting workerHandle to
      // 0 makes release skip NativeBroker.close.
      if (returnCode != 0) {
        NetworkBrokerService.logError("open", -returnCode);
        session.workerHandle = 0;
        return;
      }
      // Once open succeeds, the deadline timer is cancelled, so serve is no longer bounded by it.
      Future<?> task = session.timeoutTask;
      if (task != null) {
        task.cancel(false);
      }
      session.timeoutTask = null;
      NativeBroker.serve(session.workerHandle);
      session.workerHandle = 0;
    } catch (Exception ignored) {
      NetworkBrokerService.logError("exception", OsConstants.EIO);
      session.shutdownFds();
    } finally {
      session.release();
    }
  }
}
