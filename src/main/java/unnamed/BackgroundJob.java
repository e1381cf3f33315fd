/*
 * Runs one of several unrelated background tasks chosen by taskType, using six Object slots whose
 * contents depend on that type. Each constructor fills the slots, and invoke() casts them back in
 * the layout its case expects. The cases import a document into the container library, build an
 * encrypted copy of selected entries in staging directories, write bytes to a newly created
 * document through a content resolver, verify a library entry against a URI, update session
 * fields, parse a hex key and queue a task, reset or fill UI state holders, or delegate to a list
 * assembler. Anything thrown inside is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import com.valsara.android.MainActivity;
import com.valsara.android.pro.dev.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundJob implements Task {
    /**
     * Values 0 to 7 have their own case in invoke(); any other value goes to the list-assembler
     * default branch.
     */
    public final byte taskType;
    /**
     * The six slots hold different types per taskType, and their names often do not match their
     * content; for example, in type 2 holder holds the file name and flag holds the data bytes.
     */
    public final Object holder;
    public final Object context;
    public final Object source;
    public final Object callback;
    public final Object uri;
    public final Object flag;

    /**
     * Type 3 layout: entryName goes into callback and verified into source, which is where the
     * verify case reads them.
     */
    public BackgroundJob(Ref.BooleanRef attempted, Ref.BooleanRef verified, Context context, Uri uri, String entryName, AtomicBoolean atomicFlag) {
        this.taskType = 3;
        this.holder = attempted;
        this.source = verified;
        this.context = context;
        this.uri = uri;
        this.callback = entryName;
        this.flag = atomicFlag;
    }

    public BackgroundJob(CapturePattern capturePattern, Context context, EntryTransform transform, Uri uri, EntryTransform transform2, ActivityState2 activityState) {
        this.taskType = 0;
        this.holder = capturePattern;
        this.context = context;
        this.source = transform;
        this.uri = uri;
        this.callback = transform2;
        this.flag = activityState;
    }

    /**
     * Generic constructor: callers must place objects of the exact types the chosen case casts to,
     * or invoke() fails with a ClassCastException.
     */
    public BackgroundJob(Object holder, Object context, Object source, Object callback, Object uri, Object flag, byte taskType) {
        this.taskType = taskType;
        this.holder = holder;
        this.context = context;
        this.source = source;
        this.callback = callback;
        this.uri = uri;
        this.flag = flag;
    }

    public BackgroundJob(String name, kotlinx.coroutines.Job job, ContentResolver resolver, Uri uri, Context context, byte[] data) {
        this.taskType = 2;
        this.holder = name;
        this.source = job;
        this.callback = resolver;
        this.uri = uri;
        this.context = context;
        this.flag = data;
    }

    @Override
    public final Object invoke() {
        try {
            byte b = this.taskType;
            Unit unit = Unit.INSTANCE;
            return switch (b) {
                case 0 -> {
                    CapturePattern capturePattern = (CapturePattern) this.holder;
                    Context context = (Context) this.context;
                    EntryTransform transform = (EntryTransform) this.source;
                    Uri uri = (Uri) this.uri;
                    EntryTransform transform2 = (EntryTransform) this.callback;
                    ActivityState2 activityState = (ActivityState2) this.flag;
                    LibraryStore containerLibrary = LibraryStore.INSTANCE;
                    Document document = (Document) transform.invoke(uri);
                    Ref.LongRef latch = new Ref.LongRef();
                    // Progress from the copy below is reported through this callback, which shares
                    // the latch with the activity state.
                    ProgressCallback progressCallback = new ProgressCallback(latch, context, activityState, (byte) 2);
                    File containerDir = LibraryStore.getContainerDir(context, false);
                    String nextId = IdGenerator.generateId();
                    // Data is staged in a ".part" file named with a fresh id inside the container
                    // directory; the finally block deletes it on every path.
                    File file = new File(containerDir, nextId.concat(".part"));
                    ImportResult importResult;
                    try {
                        try {
                            // lets the catch below compile; the callees throw it without declaring it
                            if (false) {
                                throw (StalledException) null;
                            }
                            containerLibrary.checkCapacity();
                            // The display name is read through the document's reader; a null name
                            // falls back to the generic attachment label.
                            String str = (String) document.reader.execute(new ModeCallable(document, false, (byte) 3));
                            if (str == null) {
                                str = context.getString(R.string.attachment_label);
                            }
                            FileOutputStream outputStream = new FileOutputStream(file);
                            try {
                                // A 1 MiB buffer (1024 × 1024 bytes) is used for the copy.
                                byte[] buffer = new byte[1048576];
                                ContainerWriteStep writeStep = new ContainerWriteStep(containerDir, outputStream, file, (byte) 4);
                                ProgressSink sink = new ProgressSink(progressCallback, (byte) 11);
                                // 671088640 is 640 × 1048576, passed together with the too-large
                                // message; the returned count is compared with 20480 (20 KiB), so
                                // a source that yields fewer bytes is rejected as unsupported.
                                if (document.copyTo(buffer, 671088640L, R.string.attachment_too_large, 20480L, writeStep, sink) < 20480L) {
                                    throw new UserFacingException(R.string.attachment_unsupported, new Object[0]);
                                }
                                // The file is synced to storage before closing, so the import
                                // reads data that is already on disk.
                                outputStream.getFD().sync();
                            } catch (Throwable th) {
                                // On any failure the stream is closed with close errors attached
                                // as suppressed, and the original error propagates.
                                Closer2.closeSuppressed(outputStream, th);
                                throw th;
                            }
                            outputStream.close();

                            AppHolder.INSTANCE.prepare();
                            activityState.setBusy(true);
                            // Only reached once the staged file is complete and closed; the
                            // activity is marked busy first.
                            importResult = LibraryStore.importContainer(containerLibrary, context, nextId, file, str, transform2, null, false, 96);
                        } catch (StalledException cancelledException) {
                            throw new UserFacingException(R.string.attachment_stalled, new Object[0]);
                        } catch (Exception exception) {
                            // Out-of-space is detected either on the exception itself or on its
                            // direct cause; for instance an IOException wrapping an ErrnoException
                            // with ENOSPC becomes the no-space message.
                            ErrnoException error = exception instanceof ErrnoException ? (ErrnoException) exception : null;
                            if (error == null) {
                                Throwable cause = exception.getCause();
                                error = cause instanceof ErrnoException ? (ErrnoException) cause : null;
                            }
                            if (error != null && error.errno == OsConstants.ENOSPC) {
                                throw new UserFacingException(R.string.import_no_space, new Object[0]);
                            }
                            // Every other exception propagates unchanged.
                            throw exception;
                        }
                    } finally {
                        document.close();
                        // The staged file is removed even after a successful import, so
                        // importContainer must be done with it when it returns.
                        file.delete();
                    }
                    // The result is stored only on success; on failure the holder keeps its
                    // earlier value.
                    capturePattern.value = importResult;
                    yield unit;
                }
                case 1 -> {
                    CapturePattern capturePattern2 = (CapturePattern) this.holder;
                    Context context2 = (Context) this.context;
                    List list = (List) this.source;
                    String str2 = (String) this.callback;
                    byte[] bArr = (byte[]) this.uri;
                    ActivityState2 activityState2 = (ActivityState2) this.flag;
                    Ref.LongRef latch = new Ref.LongRef();
                    ProgressCallback progressCallback = new ProgressCallback(latch, context2, activityState2, (byte) 2);
                    Object result = null;

                    int size = list.size();
                    // Requires between 1 and 100 entries and a valid name; otherwise failArgument
                    // is called and nothing is built.
                    if (1 <= size && size < 101 && CopyHelper.isValidName(str2)) {
                        File cacheDir = context2.getCacheDir();
                        // Layout: cache/encrypted-copy/building/<id> is the work area and
                        // cache/encrypted-copy/ready/<id> the published result; for the name
                        // "photos" the result is ready/<id>/photos.vdf.
                        File copyRoot = CopyHelper.resolveChild(cacheDir, "encrypted-copy");
                        File buildDirectory = CopyHelper.resolveChild(copyRoot, "building");
                        File readyDirectory = CopyHelper.resolveChild(copyRoot, "ready");
                        CopyHelper.clearDirectories(buildDirectory, readyDirectory);

                        String id = IdGenerator.generateId();
                        File tempDirectory = new File(buildDirectory, id);

                        // If the work directory cannot be created, a warning is logged and the
                        // case yields null without touching the result holder.
                        if (tempDirectory.mkdir()) {
                            File copyTarget = new File(tempDirectory, "copy.vdf");
                            File publishedFile;

                            try {
                                // lets the catch below compile; the callees throw it without declaring it
                                if (false) {
                                    throw (StalledException) null;
                                }
                                CopyHelper.checkCancelled();
                                // The reserved byte count derived from the usable space limits
                                // both the new container and the key loader.
                                long availableSizeBytes = CopyHelper.reserveBytes(copyRoot.getUsableSpace());
                                CopySpec copySpec = new CopySpec(str2, false, availableSizeBytes, bArr, 9, true, null);
                                File treeSink = new File(tempDirectory, "empty.part");

                                LibraryStore.createContainer(context2, copySpec, treeSink, copyTarget, null, 16);
                                // The first pass, with true, builds the map of expected files
                                // through KeyLoader; the second pass, with false, consumes that
                                // map.
                                Map map = (Map) CopyHelper.processEntries(context2, copyTarget, bArr, true, new KeyLoader(context2, list, copyTarget, availableSizeBytes, progressCallback));

                                try {
                                    CopyHelper.checkCancelled();
                                    CopyHelper.processEntries(context2, copyTarget, bArr, false, new DispatchFunction(map, progressCallback, (byte) 12));
                                } finally {
                                    // wipe the per-entry key material
                                    for (ExpectedFile keyEntry : (Collection<ExpectedFile>) map.values()) {
                                        byte[] bArr4 = keyEntry.sha256;
                                        Arrays.fill(bArr4, 0, bArr4.length, (byte) 0);
                                    }
                                }
                                CopyHelper.removeFile(copyTarget);
                                String z2 = str2 + ".vdf";
                                File file = new File(tempDirectory, z2);
                                // The rename is skipped when the target name is already copy.vdf,
                                // that is when the chosen name is "copy".
                                if (!file.equals(copyTarget)) {
                                    Os.rename(copyTarget.getPath(), file.getPath());
                                }
                                File publishedDirectory = new File(readyDirectory, id);
                                AppHolder.INSTANCE.prepare();
                                activityState2.setBusy(true);
                                // The finished directory is moved from building to ready in one
                                // rename, so ready only receives a completed directory.
                                Os.rename(tempDirectory.getPath(), publishedDirectory.getPath());

                                publishedFile = new File(publishedDirectory, file.getName());
                            } catch (StalledException ce) {
                                throw new UserFacingException(R.string.add_files_source_stalled, new Object[0]);
                            } finally {
                                // After a successful rename the work path no longer exists, so
                                // this only cleans up a partial build after a failure.
                                kotlin.io.FilesKt.deleteRecursively(tempDirectory);
                            }
                            capturePattern2.value = publishedFile;
                            result = unit;
                        } else {
                            Logger2.warn("could not create copy directory");
                        }
                    } else {
                        Preconditions.failArgument("Failed requirement.");
                    }
                    yield result;
                }
                case 2 -> {
                    String str4 = (String) this.holder;
                    kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) this.source;
                    ContentResolver contentResolver = (ContentResolver) this.callback;
                    Uri uri2 = (Uri) this.uri;
                    Context context3 = (Context) this.context;
                    byte[] bArr5 = (byte[]) this.flag;
                    // The request state is tied to the job through the mapper; the job is
                    // cancelled below on any failure.
                    RequestState requestState = new RequestState(true, new Mapper(job, (byte) 19));
                    try {
                        // Starts as the requested name so the error message names a file even if
                        // creation itself fails.
                        String savedName = str4;
                        try {
                            Uri createdUri = (Uri) requestState.run(new MainActionTask(contentResolver, uri2, str4, (byte) 8));
                            // The name the provider actually assigned is read back; any difference
                            // from the requested name is treated as failure.
                            Object resolvedName = requestState.run(new ResolverStep(contentResolver, createdUri, requestState, (byte) 0));
                            savedName = (String) resolvedName;
                            if (!savedName.equals(str4)) {
                                throw new IllegalStateException("Name already exists");
                            }
                            // The data is applied in two steps, with modes 0 and then 1, on the
                            // created document.
                            requestState.run(new ResolverAction(context3, createdUri, requestState, bArr5, (byte) 0));
                            requestState.run(new ResolverAction(context3, createdUri, requestState, bArr5, (byte) 1));
                        } catch (Exception e) {
                            Constants.cancelJob(job);
                            throw new IOException("Save unconfirmed. Check the selected folder for " + savedName + " before retrying.", e);
                        }
                    } finally {
                        // Runs on success and failure alike, so the request state is always
                        // finished.
                        requestState.finish(new DefaultLocalValue((byte) 3));
                    }
                    yield unit;
                }
                case 3 -> {
                    Ref.BooleanRef boolRef = (Ref.BooleanRef) this.holder;
                    Ref.BooleanRef boolRef2 = (Ref.BooleanRef) this.source;
                    Context context4 = (Context) this.context;
                    Uri uri3 = (Uri) this.uri;
                    String str6 = (String) this.callback;
                    AtomicBoolean atomicBoolean = (AtomicBoolean) this.flag;
                    // Set before the lookup so the caller can tell an attempt was made even if
                    // this case throws.
                    boolRef.element = true;
                    Object found = null;
                    // Linear search for the first certificate whose id equals the requested entry
                    // name.
                    Iterator iterator = LibraryStore.getLibrary().iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (Intrinsics.areEqual(((Certificate) next).id, str6)) {
                            found = next;
                            break;
                        }
                    }
                    Certificate entry = (Certificate) found;
                    // A missing entry means the shortcut's target no longer exists in the library.
                    if (entry == null) {
                        throw new UserFacingException(R.string.shortcut_removed, new Object[0]);
                    }

                    LibraryStore containerLibrary4 = LibraryStore.INSTANCE;
                    ValueSource valueSourceResult = new ValueSource(atomicBoolean, (byte) 3);
                    ContentResolver contentResolver2 = context4.getContentResolver();
                    RequestState requestState5 = new RequestState(true, new DefaultLocalValue((byte) 7));
                    VerifyResult verifyResult = IdGenerator.verifyWritten(contentResolver2, containerLibrary4.getEntryFile(context4, entry), requestState5,
                            new Mapper(uri3, (byte) 24), null, new ProgressCallback(valueSourceResult, contentResolver2, requestState5, (byte) 14));
                    // Only a Verified result sets the flag; any other result leaves it false.
                    boolRef2.element = verifyResult == VerifyResult.Verified;
                    yield unit;
                }
                case 4 -> {
                    Session session = (Session) this.holder;
                    Config2 config2 = (Config2) this.context;
                    Key2 encryptedKey = (Key2) this.source;
                    String str7 = (String) this.callback;
                    Object[] objArr = (Object[]) this.flag;
                    // Tracks whether the key (compared by identity) or the label (compared by
                    // equality) actually changed.
                    boolean isBusy = false;
                    if (session.key != encryptedKey) {
                        session.key = encryptedKey;
                        isBusy = true;
                    }
                    if (!Intrinsics.areEqual(session.label, str7)) {
                        session.label = str7;
                        isBusy = true;
                    }
                    // Config, URI and arguments are always overwritten, whether or not anything
                    // else changed.
                    session.config = config2;
                    session.uri = this.uri;
                    session.args = objArr;
                    SessionHandle handle = session.handle;
                    // The open handle is released and the session reset only when the key or label
                    // changed.
                    if (handle != null && isBusy) {
                        ((SessionHandleImpl) handle).release();
                        session.handle = null;
                        session.reset();
                    }
                    yield unit;
                }
                case 5 -> {
                    MainActivity mainActivity2 = (MainActivity) this.holder;
                    String hexKey = (String) this.context;
                    Task oneTimeToken = (Task) this.source;
                    UriHolder uriHolder = (UriHolder) this.callback;
                    AnimatedState animatedState = (MutableContent) this.uri;
                    AnimatedState animatedState2 = (MutableContent) this.flag;
                    // Each input is read with its own bound, 128 for the password and 4096 for the
                    // keyfile; a null result marks that input invalid.
                    byte[] passwordClone = ComposeUtils.readBoundedBytes((String) animatedState.getValue(), 128);
                    byte[] keyfile = ComposeUtils.readBoundedBytes((String) animatedState2.getValue(), 4096);
                    if (passwordClone != null && keyfile != null) {
                        // two hex digits per key byte
                        byte[] key = new byte[32];
                        for (int i3 = 0; i3 < 32; i3++) {
                            int start = i3 * 2;
                            String substring = hexKey.substring(start, start + 2);
                            Objects2.validateRadix(16);
                            key[i3] = (byte) Integer.parseInt(substring, 16);
                        }

                        // The token is invoked before the work is queued on the executor, which
                        // then receives both buffers and the key.
                        oneTimeToken.invoke();
                        Uri selectedUri = uriHolder.uri;
                        Context applicationContext = mainActivity2.getApplicationContext();
                        AppHolder.executor.execute(new TaskRunnable2(applicationContext, passwordClone, keyfile, selectedUri, key, (byte) 5));
                    } else {
                        // On rejection, any buffer that was read is zeroed before the error is
                        // shown.
                        if (passwordClone != null) {
                            Arrays.fill(passwordClone, 0, passwordClone.length, (byte) 0);
                        }
                        if (keyfile != null) {
                            Arrays.fill(keyfile, 0, keyfile.length, (byte) 0);
                        }
                        // The password message takes priority when both inputs are invalid.
                        Dispatcher.showMessage(mainActivity2.getString(passwordClone == null ? R.string.veracrypt_password_invalid : R.string.keyfile_password_invalid));
                    }

                    yield unit;
                }
                case 6 -> {
                    MainActivity mainActivity3 = (MainActivity) this.holder;
                    ActivityToken activityToken = (ActivityToken) this.context;
                    MutableContent mutableContent = (MutableContent) this.source;
                    MutableContent mutableContent2 = (MutableContent) this.callback;
                    MutableContent mutableContent3 = (MutableContent) this.uri;
                    MutableContent mutableContent4 = (MutableContent) this.flag;
                    // Clears all four text holders before dropping the current entry.
                    mutableContent.setValue("");
                    mutableContent2.setValue("");
                    mutableContent3.setValue("");
                    mutableContent4.setValue("");
                    // Current is cleared only when this token is still the activity's foreground
                    // entry.
                    if (mainActivity3.currentForegroundEntry() == activityToken) {
                        Dispatcher.INSTANCE.setCurrent(null);
                    }
                    yield unit;
                }
                case 7 -> {
                    ShareItem shareItem = (ShareItem) this.holder;
                    MutableContent mutableContent5 = (MutableContent) this.context;
                    MutableContent mutableContent6 = (MutableContent) this.source;
                    MutableContent mutableContent7 = (MutableContent) this.callback;
                    MutableContent mutableContent8 = (MutableContent) this.uri;
                    MutableContent mutableContent9 = (MutableContent) this.flag;
                    // Selects the share item, starts the second holder at its initial value, and
                    // resets the remaining three.
                    mutableContent5.setValue(shareItem);
                    mutableContent6.setValue(shareItem.initialValue);
                    mutableContent7.setValue("");
                    mutableContent8.setValue(null);
                    mutableContent9.setValue("");
                    yield unit;
                }
                default -> {
                    yield ((ListAssembler) this.holder).assemble((AssemblySource) this.context, (ArrayList) this.source,
                            (LinkedHashMap) this.callback, (List) this.uri, (ArrayList) this.flag);
                }
            };
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves invoke() as the original object; sneakyThrow
            // never returns, so the throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
