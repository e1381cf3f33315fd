/*
 * Finishes a refused session by sending the errno on the session's detached reply descriptor
 * through NativeBroker.reject. It then releases the session even if reject throws.
 */
package com.valsara.android.network;

import kotlin.Unit;
import unnamed.c81;

public final class CleanupTask implements c81 {
  public final BrokerSession session;
  public final int errorCode;

  public CleanupTask(BrokerSession session, int errorCode) {
    this.session = session;
    this.errorCode = errorCode;
  }

  @Override
  public final Object a() {
    BrokerSession session = this.session;
    int errorCode = this.errorCode;
    try {
      NativeBroker.reject(session.replyFd.detachFd(), errorCode);
    } finally {
      session.release();
    }
    return Unit.INSTANCE;
  }
}
