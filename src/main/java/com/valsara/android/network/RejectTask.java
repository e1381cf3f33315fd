/*
 * Refuses a request that never became a session: NativeBroker.reject gets the detached client
 * reply descriptor and the errno. The finally block then cancels the deadline task and closes both
 * the client descriptor and the duplicate kept for that task, even if reject throws.
 */
package com.valsara.android.network;

import kotlin.Unit;
import android.os.ParcelFileDescriptor;

import java.util.concurrent.ScheduledFuture;

import unnamed.c81;

public final class RejectTask implements c81 {
  public final ParcelFileDescriptor clientFd;
  public final int errorCode;
  public final ScheduledFuture timeoutTask;
  public final ParcelFileDescriptor serverFd;

  public RejectTask(ParcelFileDescriptor clientFd, int errorCode, ScheduledFuture timeoutTask, NetworkBrokerService owner, ParcelFileDescriptor serverFd) {
    this.clientFd = clientFd;
    this.errorCode = errorCode;
    this.timeoutTask = timeoutTask;
    this.serverFd = serverFd;
  }

  @Override
  public final Object a() {
    ParcelFileDescriptor clientFd = this.clientFd;
    int errorCode = this.errorCode;
    ScheduledFuture timeoutTask = this.timeoutTask;
    ParcelFileDescriptor serverFd = this.serverFd;
    try {
      NativeBroker.reject(clientFd.detachFd(), errorCode);
    } finally {
      timeoutTask.cancel(false);
      try {
        clientFd.close();
      } catch (Exception ignored) {
      }
      try {
        serverFd.close();
      } catch (Exception ignored) {
      }
    }
    return Unit.INSTANCE;
  }
}
