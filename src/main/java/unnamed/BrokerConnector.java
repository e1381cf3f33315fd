/*
 * Opens a session with the network broker service for an SMB server. It resolves the server
 * address to an IPv4 address and port, connects a TCP socket on the active network, binds the
 * broker service and passes it the socket plus one end of each of two fresh socket pairs through
 * startSession, then sends the credentials down one pair. connectBroker runs these steps in order
 * against a single uptime deadline and calls throwIfCancelled on a shared CancelableTask between
 * them. On failure it releases the descriptors, death link and binding it has acquired so far.
 * connectWithTimeout turns the resulting BrokerSession into a RootWorker, racing a TimeoutTask on
 * the shared single-thread scheduler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DnsResolver;
import android.net.InetAddresses;
import android.net.Network;
import android.os.CancellationSignal;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.system.OsConstants;

import com.valsara.android.network.NetworkBrokerService;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BrokerConnector {

  /**
   * Passed to DnsResolver.query in its executor argument, so the DNS callback is delivered through
   * it.
   */
  public static final ConnectOptions defaultOptions;
  /**
   * Single worker thread that runs the TimeoutTask scheduled by connectWithTimeout.
   */
  public static final ScheduledThreadPoolExecutor scheduler;

  static {
    defaultOptions = new ConnectOptions((byte) 0);
    scheduler = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory((byte) 2));
    // With remove-on-cancel, a cancelled deadline task leaves the queue at once instead of staying
    // there until its delay expires.
    scheduler.setRemoveOnCancelPolicy(true);
  }

  /**
   * Closes pfd, ignoring null and swallowing any exception, so a failure closing one descriptor
   * never stops the cleanup of the next.
   */
  public static void closeQuietly(ParcelFileDescriptor pfd) {
    if (pfd != null)
      try {
        pfd.close();
      } catch (Exception ignored) {
      }
  }

  public static BrokerSession connectBroker(Context appCtx,
                                            String serverAddr,
                                            String user,
                                            String domain,
                                            String smbUser,
                                            String smbDomain,
                                            byte[] authSasl,
                                            int mountMode,
                                            Object lifetime) {
    try {
      var appContext = appCtx.getApplicationContext();
      var tokenSasl = authSasl;
      // The whole handshake has to finish within two minutes
      var deadline = SystemClock.uptimeMillis() + 120_000L;

      // holder is the shared cancel point. The lifetime and the cancel hook get tasks built around
      // its cancel() method, and every wait below calls throwIfCancelled on it. It also carries
      // the socket, DNS signal and dispatch task of the attempt in progress.
      var holder = new CancelableTask();
      AppHolder.INSTANCE.register(lifetime, new CaptureActionTask2(0, holder, CancelableTask.class, "cancel", "cancel()V", 0, (byte) 28));
      AppHolder.INSTANCE.addCancelHook(new CaptureActionTask2(0, holder, CancelableTask.class, "cancel", "cancel()V", 0, (byte) 29));
      var task = new TaskRunnable(0, holder, CancelableTask.class, "cancel", "cancel()V", 0, (byte) 3);
      // releaseRef is shared with the service connection and the death listener. Its task starts
      // as one built on holder's cancel() and is swapped under its lock to the session's release()
      // once the session exists.
      var releaseRef = new ReleaseHolder();
      releaseRef.task = task;

      // Each resource starts out null or false and is set only once it is acquired, so the catch
      // block can tell exactly what needs undoing.
      boolean bound = false;
      IBinder deathToken = null;
      BinderDeathListener deathRef = null;
      BrokerServiceConnection connectionRef = null;
      ParcelFileDescriptor transportEnd = null;
      ParcelFileDescriptor[] fillFdArray = null;
      ParcelFileDescriptor[] fillSpdArray = null;

      try {
        try {
          holder.throwIfCancelled();
          var net = appContext.getSystemService(ConnectivityManager.class).getActiveNetwork();
          if (net == null) {
            throw new ConflictException(OsConstants.ENETUNREACH);
          }
          // hp.first is the IPv4 address and hp.second the port, for example 445 when serverAddr
          // names no port.
          var hp = resolveAddress(net, serverAddr, deadline, holder);
          Socket socket = new Socket();
          holder.socket = socket;
          holder.throwIfCancelled();
          // Binding to net makes the connection use the same network the DNS query ran on.
          net.bindSocket(socket);
          socket.setTcpNoDelay(true);
          // The connect timeout is bounded by the overall deadline
          socket.connect(new InetSocketAddress((InetAddress) hp.first, ((Number) hp.second).intValue()),
              BrokerConnector.remainingMillis(deadline));
          holder.throwIfCancelled();

          // fromSocket holds a duplicate of the socket's descriptor, so closing transportEnd later
          // leaves the Socket itself open for the session.
          transportEnd = ParcelFileDescriptor.fromSocket(socket);
          CountDownLatch latch = new CountDownLatch(1);
          CapturePattern capPatt = new CapturePattern((byte) 0);
          connectionRef = new BrokerServiceConnection(capPatt, latch, releaseRef);
          // Binding starts the service if it is not running.
          bound = appContext.bindService(new Intent(appContext, NetworkBrokerService.class), connectionRef, Context.BIND_AUTO_CREATE);
          if (!bound) {
            throw new BrokerUnavailableException();
          }
          holder.dispatch = new DispatchTask(appContext, connectionRef, (byte) 6);
          // Waits for the binder in slices of at most 50 ms so that cancellation is checked
          // between slices. remainingMillis throws ETIMEDOUT once the deadline passes: with 30 ms
          // left the slice is 30 ms, and the call after that throws.
          for (
              boolean awaitedBinder = latch.await(Math.min(50L, (long) BrokerConnector.remainingMillis(deadline)),
                  TimeUnit.MILLISECONDS);
              !awaitedBinder;
              awaitedBinder = latch.await(Math.min(50L, (long) BrokerConnector.remainingMillis(deadline)),
                  TimeUnit.MILLISECONDS)
          ) {
            holder.throwIfCancelled();
          }
          // capPatt was handed to the connection. A null value after the latch opens is reported
          // as BrokerUnavailableException.
          BrokerBinder binder = (BrokerBinder) capPatt.value;
          if (binder == null) {
            throw new BrokerUnavailableException();
          }
          deathToken = binder.asBinder();
          deathRef = new BinderDeathListener(releaseRef);
          // deathRef holds releaseRef. On failure it is unlinked in the catch block; on success it
          // is handed to the session.
          deathToken.linkToDeath(deathRef, 0);
          // Index 1 of each pair goes to the broker and index 0 stays here. fillFdArray[0] carries
          // the credentials and then becomes rootFd, and fillSpdArray[0] becomes rootSpd.
          fillFdArray = ParcelFileDescriptor.createSocketPair();
          fillSpdArray = ParcelFileDescriptor.createSocketPair();
          ParcelFileDescriptor fillFdChan = fillFdArray[1];
          ParcelFileDescriptor fillSpdChan = fillSpdArray[1];
          binder.startSession(6, mountMode,
              serverAddr, user, domain, deadline,
              transportEnd,
              fillFdChan,
              fillSpdChan);
          // Binder transfer duplicates these descriptors into the broker, so the local copies of
          // the broker-side ends are closed. If they stayed open, the local ends would never see
          // end-of-stream when the broker closes its copies.
          fillFdArray[1].close();
          fillSpdArray[1].close();
          transportEnd.close();
          ParcelFileDescriptor sendFd = fillFdArray[0];
          sendConfig(sendFd, smbUser, smbDomain, tokenSasl, deadline);
          holder.throwIfCancelled();
          ParcelFileDescriptor rootSpd = fillSpdArray[0];
          ParcelFileDescriptor rootFd = fillFdArray[0];
          Socket rootSocket = holder.socket;
          BrokerSession session = new BrokerSession(appContext,
              connectionRef, rootSpd, rootFd,
              rootSocket,
              deathToken, deathRef,
              deadline);
          // Swapped under releaseRef's lock. From here on, the task held by the connection and the
          // death listener is the session's release() rather than holder's cancel().
          TaskRunnable releaseTask = new TaskRunnable(0, session, BrokerSession.class, "release", "release()V", 0, (byte) 0);
          synchronized (releaseRef) {
            releaseRef.task = releaseTask;
          }
          holder.throwIfCancelled();
          // Checked after the swap. A session that has already stopped fails the attempt with an
          // IOException, which goes through the catch-block cleanup.
          if (session.stopped.get()) {
            throw new IOException("broker stopped");
          }
          AppHolder.INSTANCE.register(lifetime, new TaskRunnable(0, session, BrokerSession.class, "release", "release()V", 0, (byte) 1));
          AppHolder.INSTANCE.addCancelHook(new TaskRunnable(0, session, BrokerSession.class, "release", "release()V", 0, (byte) 2));
          // The session now owns the socket and the service binding
          holder.done = true;
          holder.signal = null;
          holder.socket = null;
          holder.dispatch = null;
          return session;
        } catch (Exception e) {
          // Undoes the setup: clears releaseRef, closes every end of both pairs and the transport
          // descriptor, unlinks the death listener and unbinds. Each step swallows its own error
          // so the remaining steps still run.
          releaseRef.clear();
          if (fillFdArray != null) {
            for (int i = 0; i < fillFdArray.length; i++) {
              BrokerConnector.closeQuietly(fillFdArray[i]);
            }
          }
          if (fillSpdArray != null) {
            for (int i = 0; i < fillSpdArray.length; i++) {
              BrokerConnector.closeQuietly(fillSpdArray[i]);
            }
          }
          BrokerConnector.closeQuietly(transportEnd);
          if (deathToken != null && deathRef != null) {
            try {
              deathToken.unlinkToDeath(deathRef, 0);
            } catch (Exception ignored) {
            }
          }
          if (bound && connectionRef != null) {
            try {
              appContext.unbindService(connectionRef);
            } catch (Exception ignored) {
            }
          }
          // Only IOException, ConflictException and BrokerUnavailableException pass through
          // unchanged. Anything else, such as an InterruptedException from latch.await, is wrapped
          // in an IOException.
          Exception failure = e;
          if (!(failure instanceof IOException) && !(failure instanceof ConflictException)
              && !(failure instanceof BrokerUnavailableException)) {
            failure = new IOException(failure);
          }
          throw failure;
        }
      } finally {
        // Runs on every exit, success included, which is why the success path clears holder's
        // socket, signal and dispatch first. The caller's authSasl array is then zeroed in place,
        // so it cannot be reused for another attempt.
        holder.cancel();
        Arrays.fill(tokenSasl, 0, tokenSasl.length, (byte) 0);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Connects through connectBroker, passing isDisconnect as mountMode 1 or 0, then turns the
   * session's descriptor into socket handles for a RootWorker. The TimeoutTask fires at the
   * session deadline: if connecting used 30 s of the 120 s budget it fires after 90 s, and a
   * negative delay is clamped to 0.
   */
  public static RootWorker connectWithTimeout(Context appCtx,
                                              String serverAddr,
                                              String user,
                                              String domain,
                                              String smbUser,
                                              String smbDomain,
                                              byte[] authSasl,
                                              boolean isDisconnect,
                                              Object lifetime) {
    try {
      BrokerSession session = BrokerConnector.connectBroker(appCtx, serverAddr, user, domain, smbUser, smbDomain, authSasl, isDisconnect ? 1 : 0, lifetime);
      TimeoutTask deadlineTask = new TimeoutTask(session, (byte) 0);
      long deadline = session.deadline;
      long delay = deadline - SystemClock.uptimeMillis();
      Future<?> deadlineFuture = BrokerConnector.scheduler.schedule(deadlineTask, delay < 0L ? 0L : delay, TimeUnit.MILLISECONDS);
      try {
        var destroy = new TaskRunnable(0, session, BrokerSession.class, "isReleased", "isReleased()Z", 0, (byte) 4);
        var waitIfUnused = new TaskRunnable(0, session, BrokerSession.class, "release", "release()V", 0, (byte) 5);
        var handle = SocketHandles.create(session.context, session.descriptor, session.deadline, destroy, waitIfUnused);
        // cancel(false) returns false when the TimeoutTask has already run or started. That case,
        // a stopped session or a passed deadline each destroy the handle and fail with ETIMEDOUT.
        if (!deadlineFuture.cancel(false) || session.stopped.get() || SystemClock.uptimeMillis() >= deadline) {
          handle.destroy();
          throw new ConflictException(OsConstants.ETIMEDOUT);
        }
        return new RootWorker(handle.input, handle.output, handle);
      } catch (Exception e) {
        // Any failure after connecting releases the session, which the caller then never receives.
        session.release();
        throw e;
      } finally {
        // Cancels again on every exit, which covers the path where SocketHandles.create threw
        // before the check above.
        deadlineFuture.cancel(false);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns the milliseconds left before deadline as an int for timeouts, clamped to
   * Integer.MAX_VALUE: 1500 ms left gives 1500, while 0 or less throws ETIMEDOUT. So every wait
   * sized by it doubles as a deadline check.
   */
  public static int remainingMillis(long deadline) {
    try {
      long remaining = deadline - SystemClock.uptimeMillis();
      if (remaining <= 0L) {
        throw new ConflictException(OsConstants.ETIMEDOUT);
      }
      return (int) (remaining > 0x7FFFFFFF ? 0x7FFFFFFF : remaining);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Parses "host[:port]" and resolves host to an IPv4 address on net. "nas" gives port 445,
   * "nas:8445" gives 8445 and "nas:" also gives 445, while "nas:0", "nas:x" or an empty host fail
   * with EINVAL.
   */
  public static ByteArrayHolder resolveAddress(Network net,
                                               String addr,
                                               long deadline,
                                               CancelableTask holder) {
    try {
      var count = 0;
      for (int i = 0; i < addr.length(); i++) {
        if (addr.charAt(i) == ':') count++;
      }
      // More than one colon is rejected, which also rules out IPv6 literals.
      if (count > 1) {
        throw new ConflictException(OsConstants.EINVAL);
      }
      var hostPart = StringUtils.substringBefore(addr, ':');
      var colon = StringUtils.indexOfChar(addr, ':', 0, 6);
      var portPart = "";
      if (colon != -1) {
        portPart = addr.substring(colon + 1, addr.length());
      }
      // SMB port unless one is given
      var port = 445;
      if (!(portPart.length() == 0)) {
        var parseOrNull = kotlin.text.StringsKt.toIntOrNull(portPart);
        if (parseOrNull == null) {
          throw new ConflictException(OsConstants.EINVAL);
        } else {
          port = parseOrNull;
        }
      }
      if (hostPart.length() == 0 || !(1 <= port && port < 65536)) {
        throw new ConflictException(OsConstants.EINVAL);
      } else {
        var portVal = Integer.valueOf(port);
        var signal = InetAddresses.isNumericAddress(hostPart);
        var addr0 = (InetAddress) null;
        // Numeric hosts skip DNS. Only IPv4 literals are accepted; any other literal fails with
        // EAFNOSUPPORT.
        if (signal) {
          var parsed = InetAddresses.parseNumericAddress(hostPart);
          addr0 = parsed;
          parsed.getClass();
          if (!(addr0 instanceof Inet4Address)) {
            throw new ConflictException(OsConstants.EAFNOSUPPORT);
          }
          return new ByteArrayHolder((InetAddress) addr0, portVal);
        }
        var latch = new CountDownLatch(1);
        var sig = new CancellationSignal();
        // The query's CancellationSignal is stored on holder before the query starts, and
        // cancellation is checked right after.
        holder.signal = sig;
        holder.throwIfCancelled();
        var store = new CapturePattern((byte) 0);
        // store and latch are handed to the callback. The loop below polls cancellation in 50 ms
        // slices until the latch opens or remainingMillis throws.
        DnsResolver.getInstance().query(net, hostPart, 0, defaultOptions, sig, new DnsCallback(store, latch));
        for (
            boolean awaited = latch.await(Math.min(50L, (long) BrokerConnector.remainingMillis(deadline)),
                TimeUnit.MILLISECONDS);
            !awaited;
            awaited = latch.await(Math.min(50L, (long) BrokerConnector.remainingMillis(deadline)),
                TimeUnit.MILLISECONDS)
        ) {
          holder.throwIfCancelled();
        }
        holder.throwIfCancelled();
        // Takes the first IPv4 address in the resolver's order. A null result, or one holding only
        // IPv6 addresses, fails with EHOSTUNREACH.
        var addresses = (List<InetAddress>) store.value;
        if (addresses != null) {
          var iterator = addresses.iterator();
          while (true) {
            if (!iterator.hasNext()) {
              addr0 = null;
              break;
            }
            var a = iterator.next();
            if (a instanceof Inet4Address) {
              addr0 = a;
              break;
            }
          }
          if (addr0 != null) {
            return new ByteArrayHolder((InetAddress) addr0, portVal);
          }
        }
        throw new ConflictException(OsConstants.EHOSTUNREACH);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Writes through a duplicate of configSocket's descriptor, so closing the stream and the
   * duplicate here leaves configSocket open for the session to use as rootFd. The deadline is
   * checked both before and after the write, so a write that finishes late still fails with
   * ETIMEDOUT.
   */
  public static void sendConfig(ParcelFileDescriptor configSocket,
                                String smbUser,
                                String smbDomain,
                                byte[] authSasl,
                                long deadline) {
    try {
      var tokenSasl = authSasl;
      remainingMillis(deadline);
      var dup = ParcelFileDescriptor.dup(configSocket.getFileDescriptor());
      try {
        FileOutputStream fos = new FileOutputStream(dup.getFileDescriptor());
        try {
          MiscUtils.writeCredentials(fos, smbUser, smbDomain, tokenSasl);
          fos.flush();
        } catch (Throwable inner) {
          // On failure the stream, and then the duplicate, are closed with the pending exception,
          // which is then rethrown.
          Closer2.closeSuppressed(fos, inner);
          throw inner;
        }
        fos.close();
      } catch (Throwable outer) {
        Closer2.closeSuppressed(dup, outer);
        throw outer;
      }
      dup.close();
      remainingMillis(deadline);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
