/*
 * Binder entry point for the broker. onTransact unpacks transaction 1 into startSession, which
 * checks the request and then either admits a BrokerSession for a SessionWorker or refuses it. The
 * checks run in a fixed order: caller uid, protocol version, mode, deadline, then credentials, and
 * the first failure picks the errno sent back. Only one session may be active, so a concurrent
 * second request gets EBUSY.
 */
package com.valsara.android.network;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.system.OsConstants;

import java.nio.charset.Charset;
import java.util.Objects;

import unnamed.BrokerBinder;

public final class NetworkBrokerStub extends Binder implements BrokerBinder {
  public static final int ZERO = 0;

  public final NetworkBrokerService service;

  public NetworkBrokerStub(NetworkBrokerService service) {
    this.service = service;
    attachInterface(this, "com.valsara.android.network.INetworkBroker");
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  @Override
  public final void startSession(
      int protocolVersion,
      int mode,
      String share,
      String user,
      String secret,
      long deadlineUptimeMs,
      ParcelFileDescriptor input,
      ParcelFileDescriptor credential,
      ParcelFileDescriptor reply) {
    Objects.requireNonNull(share);
    Objects.requireNonNull(user);
    Objects.requireNonNull(secret);
    Objects.requireNonNull(input);
    Objects.requireNonNull(credential);
    Objects.requireNonNull(reply);

    // Only callers running under this app's own uid are served. Any other uid is refused with
    // EPERM before the other arguments are checked.
    if (Binder.getCallingUid() != this.service.getApplicationInfo().uid) {
      int error = OsConstants.EPERM;
      NetworkBrokerService.logError("caller", error);
      this.service.rejectLater(input, credential, reply, error, deadlineUptimeMs);
      return;
    }

    int error;
    // The protocol version must be exactly 6, and the accepted modes are 0, 1 and 2.
    if (protocolVersion != 6) {
      error = OsConstants.EPROTONOSUPPORT;
    } else if (mode < 0 || mode >= 3) {
      error = OsConstants.EINVAL;
    } else if (deadlineUptimeMs <= SystemClock.uptimeMillis()) {
      error = OsConstants.ETIMEDOUT;
    } else {
      // Credentials must survive a UTF-8 round trip unchanged.
      Charset charset = kotlin.text.Charsets.UTF_8;
      byte[] usernameBytes = user.getBytes(charset);
      String utf8String = new String(usernameBytes, charset);
      // A lone surrogate character, for example, encodes to a replacement byte and decodes
      // differently. Such a value is refused with EINVAL rather than passed on altered.
      if (!utf8String.equals(user)) {
        usernameBytes = null;
      }
      boolean valid = false;
      if (usernameBytes != null) {
        byte[] passwordBytes = secret.getBytes(charset);
        utf8String = new String(passwordBytes, charset);
        if (!utf8String.equals(secret)) {
          passwordBytes = null;
        }
        if (passwordBytes != null) {
          valid = NativeBroker.valid(share, usernameBytes, passwordBytes);
        }
      }
      if (!valid) {
        error = OsConstants.EINVAL;
      } else {
        error = 0;
      }
    }

    if (error != 0) {
      NetworkBrokerService.logError("request", error);
      this.service.rejectLater(input, credential, reply, error, deadlineUptimeMs);
      return;
    }

    BrokerSession session;
    try {
      session = new BrokerSession(this.service, share, user, secret, mode, deadlineUptimeMs, input, credential, reply);
    } catch (Exception e) {
      NetworkBrokerService.logError("setup", OsConstants.EIO);
      this.service.rejectLater(input, credential, reply, OsConstants.EIO, deadlineUptimeMs);
      return;
    }

    NetworkBrokerService service2 = this.service;
    // Checking and claiming the slot under the service monitor keeps two requests from both
    // becoming the active session.
    synchronized (service2) {
      if (service2.session != null) {
        NetworkBrokerService.logError("admission", OsConstants.EBUSY);
        session.rejectWithError(OsConstants.EBUSY);
        return;
      }
      service2.session = session;
    }

    // If the executor refuses the worker, the slot is freed first so later requests can be
    // admitted. The session is then refused with EIO.
    try {
      this.service.workerExecutor.execute(new SessionWorker(session));
    } catch (Exception e) {
      service2 = this.service;
      synchronized (service2) {
        if (service2.session == session) {
          service2.session = null;
        }
      }
      NetworkBrokerService.logError("worker", OsConstants.EIO);
      session.rejectWithError(OsConstants.EIO);
    }
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Codes 1 to 16777215 are the user transaction range, where the caller must first have written
    // this interface's descriptor.
    if (code >= 1 && code <= 16777215) {
      data.enforceInterface("com.valsara.android.network.INetworkBroker");
    }
    // 1598968902 is IBinder.INTERFACE_TRANSACTION, which is answered with the descriptor.
    if (code == 1598968902) {
      reply.writeString("com.valsara.android.network.INetworkBroker");
      return true;
    }

    if (code == 1) {
      int protocolVersion = data.readInt();
      int mode = data.readInt();
      String share = data.readString();
      String user = data.readString();
      String secret = data.readString();
      long deadlineUptimeMs = data.readLong();
      Parcelable.Creator creator = ParcelFileDescriptor.CREATOR;
      // Each descriptor is preceded by a presence flag. A zero flag yields null, which
      // startSession rejects with a NullPointerException.
      ParcelFileDescriptor input = data.readInt() != 0 ? (ParcelFileDescriptor) creator.createFromParcel(data) : null;
      ParcelFileDescriptor credential = data.readInt() != 0 ? (ParcelFileDescriptor) creator.createFromParcel(data) : null;
      ParcelFileDescriptor reply2 = data.readInt() != 0 ? (ParcelFileDescriptor) creator.createFromParcel(data) : null;
      startSession(protocolVersion, mode, share, user, secret, deadlineUptimeMs, input, credential, reply2);
      return true;
    }

    return super.onTransact(code, data, reply, flags);
  }
}
