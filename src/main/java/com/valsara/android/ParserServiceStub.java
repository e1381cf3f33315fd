/*
 * Exposes the parser service over Binder. Each start method checks its inputs and deadline,
 * launches libhdworker.so from the app's native library directory, wraps the positive handle in a
 * ParseJob stored in service.jobs, and returns it. The deadline is tested before launch and again
 * after the job is stored, and a late start terminates the new job and fails. Every received
 * descriptor is closed before the method returns, whether it succeeds or fails. runCommand instead
 * runs a command through ParserCommands in this process.
 */
package com.valsara.android;

import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import unnamed.ParserCommands;
import unnamed.ParserServiceBinder;
import unnamed.SocketHandles;
import unnamed.WorkerJob;
import unnamed.tx;

public final class ParserServiceStub extends ParserServiceBinder {
  public final ParserService service;

  public ParserServiceStub(ParserService service) {
    this.service = service;
    // Registers this object under the IParserService descriptor, so a same-process
    // queryLocalInterface for that descriptor returns it directly.
    attachInterface(this, "com.valsara.android.IParserService");
  }

  @Override
  public final WorkerJob startWorker(
      String mode,
      ParcelFileDescriptor container,
      ParcelFileDescriptor key,
      ParcelFileDescriptor password,
      ParcelFileDescriptor response,
      long deadline) {
    try {
      ParserService service = this.service;
      Objects.requireNonNull(mode);
      Objects.requireNonNull(container);
      Objects.requireNonNull(key);
      Objects.requireNonNull(response);
      try {
        // A password descriptor is allowed only with mode import-veracrypt, and without one the
        // mode must be serve or check. For example, serve with a password fails here, and so does
        // import-veracrypt without one.
        if (password != null ? !mode.equals("import-veracrypt") : !mode.equals("serve") && !mode.equals("check")) {
          throw new IllegalArgumentException("Failed requirement.");
        }
        // The deadline is compared with SystemClock.uptimeMillis, so callers must pass uptime, not
        // wall-clock time. A deadline equal to now already counts as expired.
        if (deadline <= SystemClock.uptimeMillis()) {
          throw new IOException("worker start expired");
        }
        String path = new File(service.getApplicationInfo().nativeLibraryDir, "libhdworker.so").getPath();
        // The worker receives the mode with -fd appended, so check becomes check-fd, and -1 is
        // passed when no password was given.
        int handle = ParserService.NativeLauncher.start(path, mode + "-fd", container.getFd(), key.getFd(), password != null ? password.getFd() : -1, response.getFd());
        if (handle <= 0) {
          throw new IOException("worker launch failed");
        }
        ParseJob job = new ParseJob(service, handle);
        // The job is stored under its handle before the second deadline check, so a late start
        // tears down a registered job.
        service.jobs.put(handle, job);
        // A launch that finished after the deadline is not returned. The job is told to terminate
        // and waited on for up to 1000 ms, and teardown errors are dropped so the expiry error is
        // what the caller sees.
        if (deadline <= SystemClock.uptimeMillis()) {
          ThreadPoolExecutor executor = SocketHandles.executor;
          try {
            job.terminate();
            job.awaitExit(1000L);
          } catch (Exception ignored) {
          }
          throw new IOException("worker start expired");
        }
        return job;
      } finally {
        // Nulls are filtered because only the password may be absent. Close failures are ignored
        // so one descriptor cannot stop the others closing or replace the exception in flight.
        for (Object item : kotlin.collections.ArraysKt.filterNotNull(new ParcelFileDescriptor[] {container, key, password, response})) {
          ParcelFileDescriptor c = (ParcelFileDescriptor) item;
          try {
            c.close();
          } catch (IOException unused) {
          }
        }
      }
    } catch (Throwable undeclared) {
      // IOException and other checked failures from the body leave this method unwrapped.
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public final boolean runCommand(String mode, ParcelFileDescriptor response) {
    try {
      Objects.requireNonNull(mode);
      Objects.requireNonNull(response);
      boolean result;
      try {
        result = ParserCommands.execute(mode, response);
      } catch (Throwable e) {
        try {
          throw e;
        } finally {
          // On failure the response and the throwable are passed to tx.q before the same throwable
          // is rethrown. This path does not reach response.close.
          tx.q(response, e);
        }
      }
      response.close();
      return result;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public final WorkerJob startNetworkWorker(ParcelFileDescriptor message, ParcelFileDescriptor response, long deadline) {
    try {
      ParserService service = this.service;
      Objects.requireNonNull(message);
      Objects.requireNonNull(response);
      // detachFd takes the raw descriptors out of their ParcelFileDescriptor objects, so only the
      // finally block below closes them, on success and on failure.
      int[] fds = {message.detachFd(), response.detachFd()};
      try {
        if (deadline <= SystemClock.uptimeMillis()) {
          throw new IOException("network worker start expired");
        }
        String path = new File(service.getApplicationInfo().nativeLibraryDir, "libhdworker.so").getPath();
        int handle = ParserService.NativeLauncher.start(path, "serve-network", fds[0], -1, -1, fds[1]);
        if (handle <= 0) {
          throw new IOException("network worker launch failed");
        }
        ParseJob job = new ParseJob(service, handle);
        service.jobs.put(handle, job);
        if (deadline <= SystemClock.uptimeMillis()) {
          // The registered job is terminated and given up to one second to exit.
          try {
            job.terminate();
            job.awaitExit(1000L);
          } catch (Exception ignored) {
          }
          throw new IOException("network worker start expired");
        }
        return job;
      } finally {
        for (int fd : fds) {
          try {
            ParcelFileDescriptor.adoptFd(fd).close();
          } catch (Exception unused) {
          }
        }
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public final WorkerJob startRecoveryWorker(
      ParcelFileDescriptor network,
      ParcelFileDescriptor credential,
      ParcelFileDescriptor reply,
      ParcelFileDescriptor serverHello,
      ParcelFileDescriptor clientHello,
      ParcelFileDescriptor publicHelloControl,
      long deadline) {
    try {
      ParserService service = this.service;
      Objects.requireNonNull(network);
      Objects.requireNonNull(credential);
      Objects.requireNonNull(reply);
      Objects.requireNonNull(serverHello);
      Objects.requireNonNull(clientHello);
      Objects.requireNonNull(publicHelloControl);
      // The six descriptors are detached in the same order that startRecovery takes them.
      int[] fds = {
          network.detachFd(), credential.detachFd(), reply.detachFd(),
          serverHello.detachFd(), clientHello.detachFd(), publicHelloControl.detachFd()
      };
      try {
        if (deadline <= SystemClock.uptimeMillis()) {
          throw new IOException("recovery worker start expired");
        }
        String path = new File(service.getApplicationInfo().nativeLibraryDir, "libhdworker.so").getPath();
        int handle = ParserService.NativeLauncher.startRecovery(path, fds[0], fds[1], fds[2], fds[3], fds[4], fds[5]);
        if (handle <= 0) {
          throw new IOException("network recovery worker launch failed");
        }
        ParseJob job = new ParseJob(service, handle);
        service.jobs.put(handle, job);
        if (deadline <= SystemClock.uptimeMillis()) {
          try {
            job.terminate();
            job.awaitExit(1000L);
          } catch (Exception ignored) {
          }
          throw new IOException("recovery worker start expired");
        }
        return job;
      } finally {
        for (int fd : fds) {
          try {
            ParcelFileDescriptor.adoptFd(fd).close();
          } catch (Exception unused) {
          }
        }
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original throwable is thrown as is. The
    // RuntimeException return type only lets callers write throw sneakyThrow(...), and the method
    // never returns.
    throw (T) thrown;
  }
}
