/*
 * Serves a pending capture, named by the single path segment of a uri, to other apps through this
 * content provider. getType and query look the capture up through
 * CaptureManager.findPendingCapture. query reports its display name and size. openFile counts the
 * open against the capture and returns a proxy descriptor whose callbacks run on fdThread.
 * Counters and expiry checks are read and changed while the CaptureManager monitor is held.
 * onCreate must have started fdThread before any openFile call. insert, update and delete change
 * nothing.
 */
package com.valsara.android;

import kotlin.jvm.internal.Intrinsics;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.os.storage.StorageManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import unnamed.CaptureCallback2;
import unnamed.CaptureFileCallback;
import unnamed.CaptureKind;
import unnamed.CaptureManager;
import unnamed.CaptureSink;
import unnamed.Checks;
import unnamed.ChunkedBuffer;
import unnamed.ClosedException;
import unnamed.ClosedState;
import unnamed.CollectionUtil;
import unnamed.OpenState;
import unnamed.Paths;
import unnamed.Preconditions;
import unnamed.ProtectedFileHandle;
import unnamed.StringUtils;
import unnamed.ValuePair;

public final class CaptureProvider extends ContentProvider {
    /**
     * Created and started in onCreate and never replaced. Its looper runs the callbacks of every
     * proxy descriptor that openFile returns, so those callbacks run one at a time.
     */
    public HandlerThread fdThread;

    /**
     * Only a uri with exactly one path segment is looked up, and that segment is the id, so a uri
     * ending in /abc asks for id "abc". Two or more segments return null, as does an id that
     * findPendingCapture does not know.
     */
    public final CaptureCallback2 findCapture(Uri uri) {
        if (uri.getPathSegments().size() != 1) {
            return null;
        }
        Context context = getContext();
        if (context == null) {
            // If failState returns instead of throwing, the caller sees the same null as for an
            // unknown capture.
            Preconditions.failState("Required value was null.");
            return null;
        }
        Context applicationContext = context.getApplicationContext();
        CaptureManager captureManager = CaptureManager.INSTANCE;
        List<String> pathSegments = uri.getPathSegments();
        String id = (String) CollectionUtil.first(pathSegments);
        return captureManager.findPendingCapture(applicationContext, id);
    }

    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        // Reports that no rows were deleted.
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        CaptureCallback2 findCapture = findCapture(uri);
        if (findCapture != null) {
            // Any kind other than Photo, whatever it is, is reported as MP4.
            return findCapture.kind == CaptureKind.Photo ? "image/jpeg" : "video/mp4";
        }
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        // Nothing can be inserted, so no uri is returned.
        return null;
    }

    @Override
    public final boolean onCreate() {
        HandlerThread handlerThread = new HandlerThread("valsara-capture-fd");
        handlerThread.start();
        this.fdThread = handlerThread;
        return true;
    }

    /**
     * Opens the capture named by the uri. First it counts the open under the manager lock. Then it
     * checks the requested mode against the capture's sink. Last it asks StorageManager for a
     * proxy descriptor. After the counters have been raised, every failure calls onCaptureReleased
     * before the exception is rethrown.
     */
    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String str) {
        try {
            // This applies the same single-segment rule as findCapture, but throws
            // FileNotFoundException instead of returning null.
            if (uri.getPathSegments().size() != 1) {
                throw new FileNotFoundException();
            }
            Context context = getContext();
            if (context == null) {
                Preconditions.failState("Required value was null.");
                return null;
            }
            Context applicationContext = context.getApplicationContext();
            CaptureManager captureManager = CaptureManager.INSTANCE;
            List<String> pathSegments = uri.getPathSegments();
            String id = (String) CollectionUtil.first(pathSegments);
            CaptureCallback2 findPendingCapture = captureManager.findPendingCapture(applicationContext, id);
            if (findPendingCapture == null) {
                throw new FileNotFoundException();
            }
            // The check and both increments happen under one lock, so two concurrent opens cannot
            // both pass the limit. Opens are allowed while attempts is 0 to 3. The call that finds
            // 3 raises it to 4, and every later call fails with "capture expired".
            synchronized (captureManager) {
                captureManager.ensureNotExpired(applicationContext, findPendingCapture);
                if (findPendingCapture.closed || findPendingCapture.attempts >= 4) {
                    throw new IOException("capture expired");
                }
                findPendingCapture.attempts++;
                findPendingCapture.pending++;
            }
            // Set when this call claimed the video descriptor for writing.
            boolean z = false;
            // The mode handed to openProxyFileDescriptor. It comes from
            // ParcelFileDescriptor.parseMode for a closed sink, and from the first value of
            // Paths.parseOpenMode for an open sink.
            int parseMode;
            try {
                CaptureSink captureSink = findPendingCapture.sink;
                if (captureSink instanceof ClosedState) {
                    // parseMode throws IllegalArgumentException for a mode string it does not
                    // know. The catch below releases the count in that case too.
                    parseMode = ParcelFileDescriptor.parseMode(str);
                    // A truncating open empties the buffer, but only while the buffer is not held
                    // open.
                    if ((ParcelFileDescriptor.MODE_TRUNCATE & parseMode) != 0) {
                        // The manager lock is taken before the buffer lock, and expiry is checked
                        // again before the buffer is touched.
                        synchronized (captureManager) {
                            captureManager.ensureNotExpired(applicationContext, findPendingCapture);
                            ChunkedBuffer buffer = findPendingCapture.buffer();
                            synchronized (buffer) {
                                if (buffer.open) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                buffer.clear();
                            }
                        }
                    }
                } else if (captureSink instanceof OpenState) {
                    // Returns a pair of the numeric mode and a flag, or null for a mode string it
                    // does not accept.
                    ValuePair parseOpenMode = Paths.parseOpenMode(str);
                    if (parseOpenMode == null) {
                        throw new FileNotFoundException("unsupported mode");
                    }
                    ProtectedFileHandle protectedFileHandle = ((OpenState) captureSink).handle;
                    // Any mode other than read-only counts as a write open.
                    boolean z2 = ((Number) parseOpenMode.first).intValue() != ParcelFileDescriptor.MODE_READ_ONLY;
                    // When this flag is set, a handle that has already been claimed makes the open
                    // fail, not just continue.
                    boolean booleanValue = (Boolean) parseOpenMode.second;
                    synchronized (protectedFileHandle) {
                        // A null descriptor always fails. A claimed handle fails only when the
                        // flag above is set.
                        if (protectedFileHandle.descriptor == null || booleanValue && protectedFileHandle.closed) {
                            throw new FileNotFoundException("video descriptor unavailable");
                        }
                        // Only the first write open claims the handle. Take a first "w" open: it
                        // sets closed and z. A second write open whose flag is false still
                        // proceeds, but z stays false, so its failure is not reported as a capture
                        // failure.
                        if (z2 && !protectedFileHandle.closed) {
                            protectedFileHandle.closed = true;
                            z = true;
                        }
                    }
                    parseMode = ((Number) parseOpenMode.first).intValue();
                } else {
                    // A sink in neither state is refused. The catch below still releases the count
                    // taken above.
                    throw new ClosedException();
                }
            } catch (Exception e2) {
                CaptureManager.INSTANCE.onCaptureReleased(applicationContext, findPendingCapture);
                throw e2;
            }
            try {
                StorageManager storageManager = applicationContext.getSystemService(StorageManager.class);
                CaptureFileCallback captureFileCallback = new CaptureFileCallback(findPendingCapture, applicationContext, this);
                HandlerThread handlerThread = this.fdThread;
                // fdThread is null only if onCreate has not run.
                if (handlerThread == null) {
                    Checks.uninitializedProperty("thread");
                    throw null;
                }
                // Each open gets a new Handler, but all of them share fdThread's single looper.
                Handler handler = new Handler(handlerThread.getLooper());
                ParcelFileDescriptor openProxyFileDescriptor = storageManager.openProxyFileDescriptor(parseMode, captureFileCallback, handler);
                return openProxyFileDescriptor;
            } catch (Exception e) {
                // A failure is reported only when this call claimed the video descriptor. Every
                // failure, claimed or not, is released.
                if (z) {
                    CaptureManager.INSTANCE.onCaptureFailed(applicationContext, findPendingCapture, e);
                }
                CaptureManager.INSTANCE.onCaptureReleased(applicationContext, findPendingCapture);
                throw e;
            }
        } catch (Throwable throwable) {
            // IOException and FileNotFoundException are checked exceptions that this override does
            // not declare, so they leave through sneakyThrow unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns a cursor with one row for a known capture and throws FileNotFoundException
     * otherwise. Each requested column gets a value by name. For example, the projection {"_size",
     * "title"} gives the row {size, null}.
     */
    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        try {
            CaptureCallback2 findCapture = findCapture(uri);
            if (findCapture != null) {
                CaptureManager captureManager = CaptureManager.INSTANCE;
                Context context = getContext();
                if (context == null) {
                    Preconditions.failState("Required value was null.");
                    return null;
                }
                Context applicationContext = context.getApplicationContext();
                captureManager.ensureNotExpired(applicationContext, findCapture);
                if (strArr == null) {
                    // With no projection, both supported columns are returned.
                    strArr = new String[]{"_display_name", "_size"};
                }
                long j = 0;
                if (findCapture.sink instanceof ClosedState) {
                    Context context2 = getContext();
                    if (context2 == null) {
                        Preconditions.failState("Required value was null.");
                        return null;
                    }
                    synchronized (captureManager) {
                        // Expiry is checked again under the lock before the buffer size is read.
                        captureManager.ensureNotExpired(context2, findCapture);
                        j = findCapture.buffer().size;
                    }
                } else if (findCapture.sink instanceof OpenState) {
                    // For an open sink the size is the handle's knownSize, not the buffer's size.
                    j = ((OpenState) findCapture.sink).handle.knownSize;
                } else {
                    Preconditions.throwInternal();
                    return null;
                }
                // The second argument is the initial capacity, which matches the single row added
                // below.
                MatrixCursor matrixCursor = new MatrixCursor(strArr, 1);
                Object[] objArr = new Object[strArr.length];
                int length = strArr.length;
                int i = 0;
                while (i < length) {
                    int i2 = i;
                    i++;
                    String str3 = strArr[i2];
                    // The name is derived from path by StringUtils.lastPathSegment, with '/' as
                    // separator. Any column other than the two known ones is null.
                    objArr[i2] = Intrinsics.areEqual(str3, "_display_name") ? StringUtils.lastPathSegment(findCapture.path, '/', findCapture.path) : Intrinsics.areEqual(str3, "_size") ? Long.valueOf(j) : null;
                }
                matrixCursor.addRow(objArr);
                return matrixCursor;
            }
            throw new FileNotFoundException();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        // Reports that no rows were updated.
        return 0;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original throwable
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the compiler sees that the path ends.
        throw (T) thrown;
    }
}
