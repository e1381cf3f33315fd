/*
 * Holds one SMB broker session: the request's share, user, secret, mode and uptime deadline, the
 * three caller descriptors, and a duplicate of each made at construction. The duplicates stay open
 * after SessionWorker detaches the originals into native code. That lets shutdownFds still shut
 * the sockets and unblock native reads or writes. release tears everything down once, clears the
 * owner's session slot and stops the service. rejectWithError handles a session that is refused
 * before it runs.
 */
package com.valsara.android.network;

import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.SessionDeadlineTask;
import unnamed.i82;

public final class BrokerSession {
  public final NetworkBrokerService owner;
  public final String share;
  public final String user;
  public final String secret;
  public final int mode;
  public final long deadline;
  public final ParcelFileDescriptor inputFd;
  public final ParcelFileDescriptor credentialFd;
  public final ParcelFileDescriptor replyFd;
  /**
   * Duplicates, in the order input, credential, reply.
   */
  public final ArrayList dupFds;

  public ScheduledFuture timeoutTask;
  /**
   * Native handle from NativeBroker.prepare. SessionWorker sets it to 0 when it is done, which
   * makes release skip NativeBroker.close.
   */
  public long workerHandle;

  /**
   * Makes release run its teardown once, even when it is called from several threads.
   */
  public final AtomicBoolean closed = new AtomicBoolean();

  public BrokerSession(NetworkBrokerService service, String share, String user, String secret, int mode, long deadline, ParcelFileDescriptor inputFd, ParcelFileDescriptor credentialFd, ParcelFileDescriptor replyFd) throws IOException {
    Objects.requireNonNull(share);
    Objects.requireNonNull(user);
    Objects.requireNonNull(secret);
    Objects.requireNonNull(inputFd);
    Objects.requireNonNull(credentialFd);
    Objects.requireNonNull(replyFd);
    this.owner = service;
    this.share = share;
    this.user = user;
    this.secret = secret;
    this.mode = mode;
    this.deadline = deadline;
    this.inputFd = inputFd;
    this.credentialFd = credentialFd;
    this.replyFd = replyFd;
    ArrayList destination = new ArrayList();
    try {
      ParcelFileDescriptor[] fds = {inputFd, credentialFd, replyFd};
      for (int i = 0; i < 3; i++) {
        ParcelFileDescriptor duplicated = ParcelFileDescriptor.dup(fds[i].getFileDescriptor());
        destination.add(duplicated);
      }
    } catch (Exception exception) {
      for (Object item : destination) {
        ParcelFileDescriptor cleanupFd = (ParcelFileDescriptor) item;
        try {
          cleanupFd.close();
        } catch (Exception ignored) {
        }
      }
      throw exception;
    }
    this.dupFds = destination;
  }

  public final void shutdownFds() {
    Iterator dupFds = this.dupFds.iterator();
    while (dupFds.hasNext()) {
      try {
        // Shutdown acts on the socket rather than the descriptor, so it also reaches copies held
        // by native code. Failures, such as on a descriptor that is not a socket, are ignored.
        Os.shutdown(((ParcelFileDescriptor) dupFds.next()).getFileDescriptor(), OsConstants.SHUT_RDWR);
      } catch (Exception ignored) {
      }
    }
  }

  public final void release() {
    if (!this.closed.compareAndSet(false, true)) {
      return;
    }
    ScheduledFuture scheduledFuture = this.timeoutTask;
    if (scheduledFuture != null) {
      scheduledFuture.cancel(false);
    }
    this.timeoutTask = null;
    long workerHandle = this.workerHandle;
    // Handles in [-4095, 0] carry no native session.
    if (workerHandle > 0 || workerHandle < -4095) {
      NativeBroker.close(workerHandle);
      this.workerHandle = 0;
    }
    // Sockets are shut down before closing because closing only these copies would leave a socket
    // open while native code still holds a descriptor to it.
    shutdownFds();
    try {
      this.inputFd.close();
    } catch (Exception ignored) {
    }
    try {
      this.credentialFd.close();
    } catch (Exception ignored2) {
    }
    try {
      this.replyFd.close();
    } catch (Exception ignored3) {
    }
    Iterator it = this.dupFds.iterator();
    while (it.hasNext()) {
      try {
        ((ParcelFileDescriptor) it.next()).close();
      } catch (Exception ignored4) {
      }
    }
    NetworkBrokerService owner = this.owner;
    synchronized (owner) {
      if (owner.session == this) {
        owner.session = null;
      }
    }
    this.owner.stopSelf();
  }

  public final void rejectWithError(int error) {
    try {
      this.inputFd.close();
    } catch (Exception ignored) {
    }
    try {
      this.credentialFd.close();
    } catch (Exception ignored2) {
    }
    // The delay is clamped at zero: with a deadline 300 ms in the past, the task runs at once.
    // release cancels it if cleanup finishes first.
    long delay = this.deadline - SystemClock.uptimeMillis();
    this.timeoutTask =
        this.owner.scheduler.schedule(
            new SessionDeadlineTask(this, (byte) 1),
            delay < 0 ? 0 : delay,
            TimeUnit.MILLISECONDS);
    i82.z("valsara-smb-reject", new CleanupTask(this, error), 21);
  }
}
