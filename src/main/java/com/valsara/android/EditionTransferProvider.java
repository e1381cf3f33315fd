/*
 * Exposes the library's containers read-only. Each Certificate in LibraryStore's library is one
 * container. query lists every container for a "containers" uri, or just the matching one for
 * "containers/<id>". It adds extras taken from the lock status. openFile accepts only mode "r" and
 * returns the read end of a reliable pipe, whose write end goes to a ContainerJob. Both methods
 * first wait for a running rescan through awaitLibrary. insert, update and delete throw
 * UnsupportedOperationException.
 */
package com.valsara.android;

import kotlin.jvm.internal.Intrinsics;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityContract;
import unnamed.AppHolder;
import unnamed.ByteEncoding;
import unnamed.CapturePattern;
import unnamed.Certificate;
import unnamed.ContainerJob;
import unnamed.LibraryStore;
import unnamed.LockState;
import unnamed.LockStatus;
import unnamed.Preconditions;

public final class EditionTransferProvider extends ContentProvider {
    /**
     * Matches a container id of 32 lowercase hex characters. It is checked only against the second
     * path segment.
     */
    public static final CapturePattern containerIdPattern = new CapturePattern("[0-9a-f]{32}");
    /**
     * The projection used when query receives null, and also the column order of its rows.
     */
    public static final String[] defaultColumns = {"valsara_id", "_display_name", "_size", "valsara_active", "valsara_recovery"};

    // Returns the id of a "containers/<id>" uri, or null for any other uri.
    public static String getContainerId(Uri uri) {
        List<String> pathSegments = uri.getPathSegments();
        // "containers/<id>" passes this check. "containers" alone, or any other first segment,
        // becomes null.
        if (pathSegments.size() != 2 || !Intrinsics.areEqual(pathSegments.get(0), "containers")) {
            pathSegments = null;
        }
        if (pathSegments == null || !EditionTransferProvider.containerIdPattern.matches((CharSequence) pathSegments.get(1))) {
            return null;
        }
        return pathSegments.get(1);
    }

    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String getType(Uri uri) {
        // Any uri without a valid container id gets the directory type. That covers the plain
        // "containers" list uri and also unrelated uris.
        return getContainerId(uri) == null ? "vnd.android.cursor.dir/vnd.valsara.container" : "application/octet-stream";
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean onCreate() {
        Context context = getContext();
        // AppHolder is initialized only when a context is present, yet the provider reports
        // success either way.
        if (context != null) {
            AppHolder.INSTANCE.init(context);
        }
        return true;
    }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String str) throws FileNotFoundException {
        try {
            // Only the exact string "r" is accepted, so "rw" and even "rt" are refused.
            if (!str.equals("r")) {
                throw new FileNotFoundException("read only");
            }
            String containerId = getContainerId(uri);
            if (containerId == null) {
                throw new FileNotFoundException("container");
            }
            awaitLibrary();
            // This is a linear search that stops at the first certificate whose id matches.
            Iterator<Certificate> it = LibraryStore.getLibrary().iterator();
            Object obj;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (Intrinsics.areEqual(((Certificate) obj).id, containerId)) {
                    break;
                }
            }
            Certificate certificate = (Certificate) obj;
            String str2 = certificate == null ? null : certificate.label;
            // A missing certificate and a certificate without a label are both reported as a
            // missing container.
            if (certificate == null || str2 == null) {
                throw new FileNotFoundException("container");
            }
            Context context = getContext();
            if (context == null) {
                Preconditions.failArgument("Required value was null.");
                return null;
            }
            Context applicationContext = context.getApplicationContext();
            // Element 0 is the read end and element 1 the write end. A reliable pipe lets the
            // writer close with an error that the reader then sees.
            ParcelFileDescriptor[] createReliablePipe = ParcelFileDescriptor.createReliablePipe();
            // The job receives the label, both pipe ends, the uri, the application context and the
            // id. The copy itself runs in the job, not in this call.
            ByteEncoding.submit("valsara-edition-copy", new ContainerJob(str2, createReliablePipe, uri, applicationContext, containerId), 23);
            // Only the read end goes back to the caller.
            ParcelFileDescriptor parcelFileDescriptor = createReliablePipe[0];
            return parcelFileDescriptor;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds one row per selected container, filling each requested column by name. Unknown
     * columns are null.
     */
    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        try {
            awaitLibrary();
            List<Certificate> arrayList;
            // The list uri is recognized by comparing its whole segment list with
            // ActivityContract.pathOf("containers").
            if (Intrinsics.areEqual(uri.getPathSegments(), ActivityContract.pathOf("containers"))) {
                arrayList = LibraryStore.getLibrary();
            } else {
                String containerId = getContainerId(uri);
                if (containerId == null) {
                    throw new FileNotFoundException("container");
                }
                // A valid id with no matching certificate gives an empty cursor, not an exception.
                arrayList = new ArrayList<>();
                for (Certificate certificate : (List<Certificate>) LibraryStore.getLibrary()) {
                    if (Intrinsics.areEqual(certificate.id, containerId)) {
                        arrayList.add(certificate);
                    }
                }
            }
            if (strArr == null) {
                strArr = defaultColumns;
            }
            // The lock status is read once and shared by every row and by the extras.
            LockStatus lockStatus = AppHolder.lockStatus();
            MatrixCursor matrixCursor = new MatrixCursor(strArr, arrayList.size());
            for (Certificate certificate : arrayList) {
                ArrayList<Object> row = new ArrayList<>(strArr.length);
                for (String str3 : strArr) {
                    Object value = null;
                    switch (str3) {
                        case "valsara_active":
                            // The value is 1 only for the container whose id equals activeId, and
                            // only while the state is not Locked. Otherwise it is 0.
                            value = Intrinsics.areEqual(lockStatus.activeId, certificate.id) && lockStatus.state != LockState.Locked ? 1 : 0;
                            break;
                        case "_display_name":
                            // A label "Work", for example, is shown as "Work.vdf".
                            value = certificate.label + ".vdf";
                            break;
                        case "_size": {
                            LibraryStore containerLibrary = LibraryStore.INSTANCE;
                            Context context = getContext();
                            if (context == null) {
                                Preconditions.failArgument("Required value was null.");
                                return null;
                            }
                            // The size is the length of the file that getEntryFile returns for
                            // this container.
                            value = containerLibrary.getEntryFile(context, certificate).length();
                            break;
                        }
                        case "valsara_recovery":
                            // This is 1 when metadataFirst is set and 0 otherwise.
                            value = certificate.metadataFirst ? 1 : 0;
                            break;
                        case "valsara_id":
                            value = certificate.id;
                            break;
                        default:
                            break;
                    }
                    row.add(value);
                }
                matrixCursor.addRow(row);
            }
            Bundle bundle = new Bundle();
            // busy is true for every state except Locked.
            bundle.putBoolean("valsara_busy", lockStatus.state != LockState.Locked);
            bundle.putBoolean("valsara_network", lockStatus.networkAvailable);
            matrixCursor.setExtras(bundle);
            return matrixCursor;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // The library is read once per process, by the scan that onCreate starts: a caller waits for it.
    private void awaitLibrary() {
        // finishRescan is called only while LibraryStore reports a scan in progress. Otherwise the
        // method returns at once.
        if (LibraryStore.isBusy()) {
            LibraryStore.INSTANCE.finishRescan(getContext());
        }
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        // Updates are refused like inserts and deletes.
        throw new UnsupportedOperationException();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable, checked or not, propagates
        // unchanged.
        throw (T) thrown;
    }
}
