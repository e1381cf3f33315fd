/*
 * Runs a root-side file request and returns its int handle. It refuses the path if any open part
 * of the category matches it, then requires statPath to report the path valid. It then sends a
 * flag request and, when retryOnFailure is set, a follow-up request. If the follow-up fails, it
 * sends sendIntRequest with the handle and rethrows the original error. Failures surface as
 * ConflictException carrying an OsConstants errno. Checked exceptions pass through sneakyThrow
 * unchanged, so no exception is wrapped.
 */
package unnamed;

import android.system.OsConstants;

import com.valsara.android.StorageProvider;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeleteFileOp implements EntryTransform {

    public final StorageProvider storage;

    public final int category;

    public final boolean busy;

    public final String path;

    public final boolean retryOnFailure;

    public DeleteFileOp(StorageProvider storageProvider, int category, boolean busy, String path, boolean retryOnFailure) {
        this.storage = storageProvider;
        this.category = category;
        this.busy = busy;
        this.path = path;
        this.retryOnFailure = retryOnFailure;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            RootWorker root = (RootWorker) obj;
            String[] projection = StorageProvider.COLUMNS;
            root.getClass();
            ArrayList list = this.storage.openParts(this.category);
            // errno starts as ENOENT and becomes EBUSY only when busy is set. The first matching
            // part throws, and the remaining parts are not checked.
            int errno = OsConstants.ENOENT;
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    if (((PartFile) it.next()).matches(this.path)) {
                        if (this.busy) {
                            errno = OsConstants.EBUSY;
                        }
                        throw new ConflictException(errno);
                    }
                }
            }
            CapturePattern pathState = PathChecks.STATE;
            // Null-checks path before it reaches statPath.
            this.path.getClass();
            // A path that statPath does not report as valid fails with EINVAL before any request
            // is sent.
            if (!root.statPath(this.path).isValid()) {
                throw new ConflictException(OsConstants.EINVAL);
            }
            int handle = root.sendFlagRequest(this.path, this.busy);
            if (this.retryOnFailure) {
                try {
                    // Lets the checked exception be caught below.
                    if (false) {
                        throw (ConflictException) null;
                    }
                    // The request carries the path and a zero long, and is sent with a timeout
                    // argument of 180 and a reply of kind 7.
                    RequestBuilder request = new RequestBuilder(10);
                    request.putName(this.path);
                    request.putLong(0L);
                    CommandReply reply = new CommandReply((byte) 7);
                    root.sendRequest(request, 180L, reply);
                } catch (ConflictException e) {
                    try {
                        if (false) {
                            throw (ConflictException) null;
                        }
                        root.sendIntRequest(handle);
                    } catch (ConflictException ignored) {
                    }
                    throw e;
                }
            }
            // Returned boxed as an Integer, since invoke returns Object.
            return handle;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is erased, so the cast is unchecked and the original Throwable is thrown as is.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
