/*
 * Serves file-descriptor reads, writes, size queries and syncs for a capture session by
 * dispatching on the session's current sink. When the sink is a ClosedState, operations go to the
 * session's buffer while holding the CaptureManager singleton's lock; when it is an OpenState,
 * they go straight to its handle. In both states the call first asks the manager to ensure the
 * session has not expired, and open-handle failures are reported to the manager and rethrown as an
 * ErrnoException carrying a ConflictException's errno or EIO. Releasing the descriptor hands the
 * session back to the manager.
 */
package unnamed;

import android.content.Context;
import android.os.ProxyFileDescriptorCallback;
import android.system.ErrnoException;
import android.system.OsConstants;

import com.valsara.android.CaptureProvider;
import com.valsara.android.pro.dev.R;

/**
 * A {@link ProxyFileDescriptorCallback} providing access to an underlying {@link CaptureCallback2}.
 */
public final class CaptureFileCallback extends ProxyFileDescriptorCallback {

    public final CaptureCallback2 session;
    public final Context context;

    public CaptureFileCallback(CaptureCallback2 session, Context context, CaptureProvider provider) {
        this.session = session;
        this.context = context;
    }

    @Override
    public final int onWrite(long offset, int size, byte[] data) throws ErrnoException {
        // Holds the overflow caught below so the capture can be marked failed before the exception
        // is rethrown.
        Exception overflow;
        try {
            CaptureSink state = session.sink;
            if (state instanceof ClosedState) {
                CaptureManager manager = CaptureManager.INSTANCE;
                int written;
                // The expiry check and the buffer write run together under the manager's lock, so
                // no other caller locking the manager can interleave between them.
                synchronized (manager) {
                    manager.ensureNotExpired(context, session);
                    written = session.buffer().write(offset, data, 0, size);
                }
                return written;
            } else if (state instanceof OpenState out) {
                try {
                    CaptureManager.INSTANCE.ensureNotExpired(context, session);

                    // The open handle takes the write directly, and the full requested size is
                    // reported as written.
                    out.handle.write(offset, size, data);
                    return size;
                } catch (Exception e) {
                    // Any failure from the expiry check or the handle is reported to the manager
                    // first, then surfaced as an errno: the ConflictException's own code,
                    // otherwise EIO.
                    CaptureManager.INSTANCE.onCaptureFailed(context, session, e);

                    throw new ErrnoException("onWrite", e instanceof ConflictException ? ((ConflictException) e).errno : OsConstants.EIO);
                }
            } else {
                // Any other sink state rejects the write.
                throw new ClosedException();
            }
        } catch (Exception e) {
            // Only an overflow marks the capture as failed; anything else propagates unchanged.
            if (!(e instanceof OverflowException)) {
                throw e;
            }
            overflow = e;
        }
        // Records a failed state with the capture-too-large message before the overflow reaches
        // the writer.
        CaptureManager.setCaptureStateDefault(CaptureManager.INSTANCE, session, new Failed(context.getString(R.string.capture_too_large), false), 12);
        // Rethrows the original overflow unchanged even though onWrite does not declare it.
        throw sneakyThrow(overflow);
    }

    @Override
    public final long onGetSize() throws ErrnoException {
        CaptureSink state = session.sink;
        if (state instanceof ClosedState) {
            CaptureManager manager = CaptureManager.INSTANCE;
            int size;
            synchronized (manager) {
                manager.ensureNotExpired(context, session);
                // The buffer's int size is read under the manager's lock and widened to the long
                // result.
                size = session.buffer().size;
            }
            return size;
        } else if (state instanceof OpenState out) {
            try {
                CaptureManager.INSTANCE.ensureNotExpired(context, session);

                // Uses the size the handle already knows instead of querying the underlying file.
                return out.handle.knownSize;
            } catch (Exception e) {
                CaptureManager.INSTANCE.onCaptureFailed(context, session, e);

                throw new ErrnoException("onGetSize", e instanceof ConflictException ? ((ConflictException) e).errno : OsConstants.EIO);
            }
        } else {
            // Any sink state other than closed or open is treated as an internal error.
            Preconditions.throwInternal();
            return 0L;
        }
    }

    @Override
    public final int onRead(long offset, int size, byte[] data) throws ErrnoException {
        CaptureSink state = session.sink;
        if (state instanceof ClosedState) {
            CaptureManager manager = CaptureManager.INSTANCE;
            // The read runs as a ReadAction against the buffer under the manager's lock; its
            // result is a Number converted to the byte count returned.
            EntryTransform read = new ReadAction(offset, size, data);
            Object result;
            synchronized (manager) {
                manager.ensureNotExpired(context, session);
                result = read.invoke(session.buffer());
            }
            return ((Number) result).intValue();
        } else if (state instanceof OpenState out) {
            try {
                CaptureManager.INSTANCE.ensureNotExpired(context, session);

                // Reads from the open handle into data; note the handle takes data before size,
                // unlike this callback's parameters.
                return out.handle.read(offset, data, size, 0);
            } catch (Exception e) {
                CaptureManager.INSTANCE.onCaptureFailed(context, session, e);

                throw new ErrnoException("onRead", e instanceof ConflictException ? ((ConflictException) e).errno : OsConstants.EIO);
            }
        } else {
            Preconditions.throwInternal();
            return 0;
        }
    }

    @Override
    public final void onFsync() throws ErrnoException {
        CaptureSink state = session.sink;
        if (state instanceof ClosedState) {
            // A buffered capture has nothing to sync, so only the expiry check runs.
            CaptureManager.INSTANCE.ensureNotExpired(context, session);
        } else if (state instanceof OpenState out) {
            try {
                CaptureManager.INSTANCE.ensureNotExpired(context, session);

                // A sync closes the open handle rather than only flushing it.
                out.handle.close();
            } catch (Exception e) {
                CaptureManager.INSTANCE.onCaptureFailed(context, session, e);

                throw new ErrnoException("onFsync", e instanceof ConflictException ? ((ConflictException) e).errno : OsConstants.EIO);
            }
        } else {
            Preconditions.throwInternal();
        }
    }

    @Override
    public final void onRelease() {
        // Runs for every sink state, leaving release handling of the session to the manager.
        CaptureManager.INSTANCE.onCaptureReleased(context, session);
    }

    // Rethrows any throwable without it having to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is; the RuntimeException
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
