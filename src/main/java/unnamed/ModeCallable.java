/*
 * Packs several small operations behind a single Task: the byte mode picks the branch, the object
 * field supplies its target and the boolean adjusts its behaviour. The branches dismiss a state,
 * run a task, complete a pending deferred, open a content URI for reading, launch a document
 * picker, start a server through CaptureHelper, or load or create an encrypted identity and return
 * its public key. Each branch casts the object field without checking it, so callers must pair
 * each mode with the matching type. Every throwable raised inside, checked ones included, leaves
 * invoke unwrapped.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.provider.DocumentsContract;
import android.system.Os;
import android.system.OsConstants;
import android.util.AtomicFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Key;
import java.util.Arrays;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import javax.crypto.Cipher;

public final class ModeCallable implements Task {
    /**
     * Selects the branch in invoke: values 0 to 5 have their own case, and any other value falls
     * through to the identity branch.
     */
    public final byte mode;
    /**
     * Target of the chosen branch, cast to a different type per mode; a mismatched type fails with
     * ClassCastException.
     */
    public final Object more;
    /**
     * Per-mode switch; for example, in mode 4 true means create a document and false means open
     * one.
     */
    public final boolean more2;

    /**
     * Both constructors fill the same three fields and differ only in argument order.
     */
    public ModeCallable(boolean flag, Object obj, byte kind) {
        mode = kind;
        more2 = flag;
        more = obj;
    }

    public ModeCallable(Object obj, boolean flag, byte kind) {
        mode = kind;
        more = obj;
        more2 = flag;
    }

    @Override
    public final Object invoke() {
        try {
            switch (mode) {
                case 0: {
                    ActivityState2 activityState = (ActivityState2) more;
                    boolean flag = more2;
                    // Mode 0 dismisses only when the flag is false.
                    if (!flag) {
                        activityState.dismiss();
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    Task task = (Task) more;
                    // Mode 1 runs the wrapped task only when the flag is true.
                    if (more2) {
                        task.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    Holder holder = (Holder) more;
                    boolean flag = more2;
                    Unit unit = Unit.INSTANCE;
                    // Mode 2 completes the holder's deferred with Unit only when the flag is set;
                    // a null holder value is skipped.
                    if (flag) {
                        kotlinx.coroutines.CompletableDeferred deferred = (kotlinx.coroutines.CompletableDeferred) holder.value;
                        if (deferred != null) {
                            deferred.complete(unit);
                        }
                    }
                    return unit;
                }
                case 3: {
                    Document objectAction = (Document) more;
                    // In mode 3, true selects the tree-file column set and the stricter metadata
                    // checks below, called pipe mode here.
                    boolean isPipe = more2;

                    Context context = objectAction.context;
                    RequestState requestState = objectAction.reader;
                    CancellationSignal cancellationSignal = requestState.cancellationSignal;
                    Uri uri = objectAction.uri;
                    boolean isProvider = PathUtils.isForeign(context, uri);
                    // URIs that isForeign rejects are refused before any query is made.
                    if (!isProvider) throw new SecurityException();

                    final ContentResolver resolver = context.getContentResolver();
                    String cursorName = null;
                    boolean isDocument = DocumentsContract.isDocumentUri(context, uri);

                    try {
                        // Column set depends on the case: TREE_FILE_COLUMNS in pipe mode,
                        // DOCUMENT_COLUMNS for document URIs, NAME_COLUMNS otherwise.
                        Cursor cursor = resolver.query(objectAction.uri, isPipe
                                ? Document.TREE_FILE_COLUMNS
                                : isDocument
                                        ? Document.DOCUMENT_COLUMNS
                                        : Document.NAME_COLUMNS, null, null, null, requestState.cancellationSignal);

                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    int nameIndex = cursor.getColumnIndex("mime_type");
                                    // A document whose MIME type is the directory type is
                                    // rejected, so only single entries go on to be opened.
                                    if (isDocument && nameIndex >= 0 && Intrinsics.areEqual(cursor.getString(nameIndex), "vnd.android.document/directory")) {
                                        throw new IOException("directory");
                                    }
                                    if ((isPipe)) {
                                        int typeIndex = cursor.getColumnIndexOrThrow("flags");
                                        // Pipe mode needs a mime_type column, non-null mime type
                                        // and flags, and bit 0x200 of flags clear;
                                        // getColumnIndexOrThrow fails when flags is absent.
                                        if (nameIndex < 0 || cursor.isNull(nameIndex) || cursor.isNull(typeIndex) || ((cursor.getInt(typeIndex) & 0x00000200) != 0)) {
                                            throw new IOException("unsupported source");
                                        }
                                    }
                                    int nameIndex2 = cursor.getColumnIndex("_display_name");
                                    if (nameIndex2 >= 0) {
                                        String displayName = cursor.getString(nameIndex2);
                                        if (displayName != null) {
                                            // The display name goes through StringUtils.n0 with
                                            // 512 and then PathUtils.sanitize before it can become
                                            // the returned name.
                                            String sanitizedName = StringUtils.n0(displayName, 512);
                                            cursorName = PathUtils.sanitize(sanitizedName, true, false);
                                        }
                                    } else {
                                        cursorName = null;
                                    }
                                } else {
                                    cursorName = null;
                                }
                            } catch (Throwable t) {
                                // On any failure the cursor is handed to Closer2.q with the
                                // throwable before rethrowing; on success it is closed just after
                                // this block.
                                Closer2.q(cursor, t);
                                throw t;
                            }
                            cursor.close();
                        }
                    } catch (UnsupportedOperationException e2) {
                        // A provider that cannot be queried is tolerated only for a plain URI
                        // outside pipe mode, and the name then stays null.
                        if (isDocument || isPipe) {
                            throw e2;
                        }
                        cursorName = null;
                    }
                    // Pipe mode stops with a log and a null result unless it has a name, the URI
                    // is a document URI, and StringUtils.d0 returns false for the name.
                    if (isPipe && (cursorName == null || !isDocument || StringUtils.d0(cursorName))) {
                        Logger2.b("missing source metadata");
                    } else {
                        // State and cancellation are checked again after the query, and isForeign
                        // is repeated right before opening, so a change during the query stops the
                        // open.
                        objectAction.checkOpen();
                        cancellationSignal.throwIfCanceled();

                        isProvider = PathUtils.isForeign(context, uri);
                        if (!isProvider) throw new SecurityException();

                        AssetFileDescriptor sourceAfd = resolver.openAssetFileDescriptor(uri, "r", cancellationSignal);
                        if (sourceAfd != null) {
                            objectAction.descriptor = sourceAfd;

                            try {
                                int mode = Os.fstat(sourceAfd.getFileDescriptor()).st_mode;
                                // Only regular files, FIFOs and sockets pass; any other file type
                                // fails with IOException, and the descriptor is closed before
                                // rethrowing.
                                if (!OsConstants.S_ISREG(mode) && !OsConstants.S_ISFIFO(mode) && !OsConstants.S_ISSOCK(mode)) {
                                    throw new IOException("unsupported source");
                                }
                                // getDeclaredLength gives UNKNOWN_LENGTH, which is -1, when the
                                // provider declared no length, so readers of declaredLength must
                                // handle that value.
                                objectAction.declaredLength = sourceAfd.getDeclaredLength();
                                objectAction.streamRef.set(sourceAfd.createInputStream());
                            } catch (Exception e) {
                                sourceAfd.close();
                                throw e;
                            }

                            // The opened stream stays in streamRef either way; only the name
                            // result depends on whether a usable name was found.
                            if (cursorName != null && !StringUtils.d0(cursorName)) {
                                return cursorName;
                            } else {
                                return null;
                            }
                        } else {
                            // A provider that returns no descriptor gives a logged null result,
                            // not an exception.
                            Logger2.b("missing source");
                            return null;
                        }
                    }
                    return null;
                }
                case 4: {
                    Launcher launcher = (Launcher) more;
                    // Mode 4 builds a picker intent: a create request with a fixed binary type and
                    // a suggested title when the flag is set, otherwise an open request for any
                    // type.
                    Intent action = new Intent(more2 ? "android.intent.action.CREATE_DOCUMENT" : "android.intent.action.OPEN_DOCUMENT");
                    action.addCategory("android.intent.category.OPENABLE");
                    action.setType(more2 ? "application/octet-stream" : "*/*");
                    // Restricts the picker to documents stored on the device.
                    action.putExtra("android.intent.extra.LOCAL_ONLY", true);
                    if (more2) {
                        action.putExtra("android.intent.extra.TITLE", "ValsaRa.hdkey");
                    }
                    launcher.k0(action);
                    return Unit.INSTANCE;
                }
                case 5: {
                    CapturePattern pattern = (CapturePattern) more;
                    boolean valueOf = more2;
                    ScheduledThreadPoolExecutor scheduledExecutor = RootWorker.timeoutScheduler;
                    Context context = AppHolder.INSTANCE.context;
                    // Each read of AppHolder.INSTANCE.context is null-checked; a null context goes
                    // to Objects2.i0, and the throw null ends the branch either way.
                    if (context == null) {
                        Objects2.i0("app");
                        throw null;
                    }
                    LibraryStore containerLibrary = LibraryStore.INSTANCE;
                    Context context2 = AppHolder.INSTANCE.context;
                    if (context2 == null) {
                        Objects2.i0("app");
                        throw null;
                    }
                    // Resolves the entry file for the Certificate held in pattern.value and passes
                    // it, the flag and a WorkerHook built with 26 to startServerOrCheck, returning
                    // that result as is.
                    return CaptureHelper.startServerOrCheck(context, "serve", containerLibrary.getEntryFile(context2, (Certificate) pattern.value), valueOf, new WorkerHook((byte) 26));
                }

                default: {
                    Context context = (Context) more;
                    boolean allowCreate = more2;
                    SharingIdentityPolicy policy = SharingIdentityPolicy.ZeroKind;
                    context.getClass();
                    // Locking the shared ZeroKind constant serializes load-or-create across
                    // threads, so two callers cannot each generate and write a different identity.
                    synchronized (policy) {
                        // The encrypted identity lives in an AtomicFile under the no-backup
                        // directory, and a "created" preference records that one was made before.
                        AtomicFile file = new AtomicFile(new File(context.getNoBackupFilesDir(), "sharing-identity"));
                        SharedPreferences preferences = context.getSharedPreferences("valsara-sharing-identity", 0);
                        byte[] identity;
                        try {
                            identity = SharingIdentityPolicy.loadSharingIdentity(context, file);
                        } catch (IdentityException e) {
                            // A load failure is rethrown unless creation is allowed, in which case
                            // a new identity replaces the unreadable one.
                            if (!allowCreate) {
                                throw e;
                            }
                            identity = null;
                        }
                        if (identity == null) {
                            // Once "created" is recorded, a missing identity is an error unless
                            // creation is allowed, so it is never replaced silently.
                            if (preferences.contains("created") && !allowCreate) {
                                throw new IdentityException();
                            }

                            ThreadPoolExecutor executor = Keys.a;
                            KeyParams params = new KeyParams(64, 64, 1);
                            identity = Keys.b(context, "generate", params, null, 24);
                            try {
                                KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);
                                // Generation is refused while the device is locked, with an
                                // IOException that asks for an unlock.
                                if (keyguard.isDeviceLocked()) {
                                    throw new IOException("Unlock this device to use its sharing identity.");
                                }
                                final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                                final Key key = SharingIdentityPolicy.getKeyForPurpose(2);
                                // Initializing for encryption without parameters lets the cipher
                                // choose a fresh IV, which is read right after and stored with the
                                // ciphertext through ByteArrays.d1.
                                cipher.init(Cipher.ENCRYPT_MODE, key);
                                byte[] iv = cipher.getIV();
                                byte[] encrypted = cipher.doFinal(identity);
                                byte[] stored = ByteArrays.d1(iv, encrypted);
                                // AtomicFile keeps the old file until finishWrite commits the new
                                // bytes; failWrite discards a partial write before the error is
                                // rethrown.
                                final FileOutputStream out = file.startWrite();
                                try {
                                    out.write(stored);
                                    file.finishWrite(out);
                                } catch (Exception e2) {
                                    file.failWrite(out);
                                    throw e2;
                                }
                                // Reads through the normal load path and compares byte for byte,
                                // so a stored copy that cannot be read back fails creation now;
                                // the read copy is zeroed either way.
                                byte[] readBack = policy.getSharingIdentity(context);
                                try {
                                    if (!Arrays.equals(readBack, identity)) {
                                        throw new IOException("Identity readback failed");
                                    }
                                } finally {
                                    Arrays.fill(readBack, 0, readBack.length, (byte) 0);
                                }
                            } catch (Throwable e) {
                                // Any failure during creation zeroes the new identity before
                                // rethrowing.
                                Arrays.fill(identity, 0, identity.length, (byte) 0);
                                throw e;
                            }
                        }
                        try {
                            ThreadPoolExecutor executor2 = Keys.a;
                            KeyParams params2 = new KeyParams(1, 2048, 1);
                            ByteSource source2 = new ByteSource(identity, (byte) 4);
                            byte[] publicKey = Keys.b(context, "public", params2, source2, 8);
                            // The "created" flag is written with a synchronous commit, and a false
                            // result throws instead of returning a key whose creation was not
                            // recorded.
                            boolean committed = preferences.edit().putBoolean("created", true).commit();
                            if (!committed) {
                                throw new IllegalStateException("Check failed.");
                            }
                            return publicKey;
                        } finally {
                            // The identity bytes, loaded or new, are zeroed on every exit, so only
                            // the derived public key leaves this branch.
                            Arrays.fill(identity, 0, identity.length, (byte) 0);
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // IOException from the content and identity branches reaches callers unwrapped,
            // although invoke declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
