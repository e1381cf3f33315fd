/*
 * Imports one document from a content Uri into a target directory on a volume. importFile reads
 * the source name, runs CopyTask on the volume with a part-file path, streams the data with
 * document.copyTo, then runs CopyOutput, with all volume work going through AppHolder.runOnVolume.
 * The tasks report back through shared holder objects: name holders, a status holder and boolean
 * flags, which decide the final status, the part-file cleanup and the returned name. isActive
 * treats the job as cancelled once the AtomicBoolean flag is set or the volume is unavailable.
 * uniqueName picks a name with the help of a per-path counter map.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import android.content.Context;
import android.net.Uri;

import com.valsara.android.pro.dev.R;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FileImporter {
    public static volatile PendingTask pendingTask;
    public static final Set terminalStates;
    public static final AtomicBoolean cancelled;
    public static final AtomicReference cancelHandle;

    static {
        terminalStates = ByteArrays.toSet(new CopyStatus[]{CopyStatus.Saved, CopyStatus.Unreadable, CopyStatus.NameConflict});
        cancelled = new AtomicBoolean();
        cancelHandle = new AtomicReference();
    }

    /**
     * Returns a CopyResult holding the chosen name, a status and the partMinDate flag; the status
     * starts as Saved and changes only on failure or during cleanup.
     */
    public static CopyResult importFile(Context context, Uri uri, CopyOptions options, AtomicBoolean cancelFlag, byte[] buffer, LinkedHashMap nameCounters, String targetDir, String displayName, SuspendFunction2 progress) {
        CopyStatus saved = CopyStatus.Saved;
        CopyStatus destinationError = CopyStatus.DestinationError;
        CopyStatus unreadable = CopyStatus.Unreadable;
        CopyStatus interrupted = CopyStatus.Interrupted;
        Document document = new Document(context, uri, new DispatchingTask(cancelFlag, options, (byte) 1));
        int volumeId = options.volumeId;
        Set reservedNames = PathUtils.reservedNames;
        // Temporary file inside targetDir, named with a generated id.
        String partPath = Paths.join(targetDir, "Quillbox-incomplete-" + IdGenerator.generateId() + ".part");
        CapturePattern destinationName = new CapturePattern((byte) 0);
        String name;
        // Without a displayName the name comes from a string resource; below, it is replaced by
        // the sanitized source name when the document reports one.
        if (displayName == null) {
            name = context.getString(R.string.add_files_unnamed);
        } else {
            name = displayName;
        }
        destinationName.value = name;
        CapturePattern destinationType = new CapturePattern((byte) 0);
        Ref.BooleanRef partMinDate = new Ref.BooleanRef();
        CapturePattern statusRef = new CapturePattern((byte) 0);
        statusRef.value = saved;
        CapturePattern containers = new CapturePattern((byte) 0);
        CapturePattern cleanupException = new CapturePattern((byte) 0);
        PartFile partFile;
        // A PartFile is built only for the root directory; cleanup matches it against pendingTask.
        if (targetDir.equals("/")) {
            partFile = new PartFile(partPath, options.caseInsensitive, false);
        } else {
            partFile = null;
        }
        Ref.BooleanRef cleanupAllowed = new Ref.BooleanRef();
        boolean hasName = displayName != null;
        try {
            try {
                String sourceName = (String) document.reader.execute(new ModeCallable(document, hasName, (byte) 3));
                if (sourceName != null && displayName == null) {
                    destinationName.value = PathUtils.sanitize(sourceName, false, options.caseInsensitive);
                }
                // Order matters: CopyTask receives partPath and the flags before copyTo runs, and
                // CopyOutput runs only after copyTo returns.
                AppHolder.INSTANCE.runOnVolume(volumeId, true, null, false, new CopyTask(document, partMinDate, partPath, cleanupAllowed, partFile, volumeId, destinationType));
                document.copyTo(buffer, Long.MAX_VALUE, R.string.encrypted_copy_too_large, Long.MAX_VALUE, new CopyOutTask(volumeId, document, destinationType), progress);
                AppHolder.INSTANCE.runOnVolume(volumeId, true, null, false, new CopyOutput(document, destinationType, targetDir, destinationName, options, nameCounters, statusRef, containers, partMinDate, cleanupException, partPath));
            } catch (Exception e) {
                // Status precedence: a name in containers gives Saved; otherwise a name in
                // cleanupException gives Uncertain. Next, a CancelledException, a set cancel flag
                // or an unavailable volume gives Interrupted. After that, StalledException gives
                // SourceStalled, ConflictException gives DestinationError, and anything else gives
                // Unreadable.
                statusRef.value = containers.value != null ? saved : cleanupException.value != null ? CopyStatus.Uncertain : ((e instanceof CancelledException) || cancelFlag.get() || !AppHolder.INSTANCE.isAvailable(options)) ? interrupted : e instanceof StalledException ? CopyStatus.SourceStalled : e instanceof ConflictException ? destinationError : unreadable;
            }
        } finally {
            // The document is closed on every path, including Errors that the catch above does not
            // take.
            document.close();
            if (cleanupAllowed.element) {
                // ProgressCallback runs only when no cleanupException name was recorded and
                // partMinDate is still set; a ConflictException from it is ignored.
                if (cleanupException.value == null && partMinDate.element) {
                    try {
                        // lets the catch below accept the undeclared ConflictException
                        if (false) {
                            throw (ConflictException) null;
                        }
                        AppHolder.INSTANCE.runOnVolume(volumeId, false, null, false, new ProgressCallback(destinationType, partPath, partMinDate, (byte) 0));
                    } catch (ConflictException e) {
                    }
                    // If partMinDate is still set after that attempt, the status becomes
                    // Interrupted when the volume is unavailable, and otherwise DestinationError
                    // unless it is already Unreadable.
                    if (partMinDate.element) {
                        if (!AppHolder.INSTANCE.isAvailable(options)) {
                            statusRef.value = interrupted;
                        } else if (((CopyStatus) statusRef.value) != unreadable) {
                            statusRef.value = destinationError;
                        }
                    }
                }
                if (partFile != null) {
                    PendingTask holder = pendingTask;
                    // Clears pendingTask only when it still holds this call's part file, leaving
                    // any other task's entry in place.
                    if ((holder != null ? (PartFile) holder.partFile : null) == partFile) {
                        pendingTask = null;
                    }
                }
            }
        }
        // Name precedence: containers first, then cleanupException, then the destination name.
        String resolvedTargetName = (String) containers.value;
        if (resolvedTargetName == null) {
            resolvedTargetName = (String) cleanupException.value;
            if (resolvedTargetName == null) {
                resolvedTargetName = (String) destinationName.value;
            }
        }
        return new CopyResult(resolvedTargetName, (CopyStatus) statusRef.value, partMinDate.element, null, 8);
    }

    /**
     * Sends an int request for the handle if one was stored; if the path still exists, it sends a
     * name request for it and clears pendingFlag.
     */
    public static final void removeIfPresent(CapturePattern handleRef, String path, Ref.BooleanRef pendingFlag, RootWorker worker) {
        Number number = (Integer) handleRef.value;
        if (number != null) {
            worker.sendIntRequest(number.intValue());
        }
        if (worker.statPath(path).exists()) {
            worker.sendLongNameRequest(path);
            pendingFlag.element = false;
        }
    }

    /**
     * CancelledException goes through rethrow, so the method needs no throws clause.
     */
    public static final void ensureNotCancelled(AtomicBoolean cancelFlag, CopyOptions copyOptions) {
        try {
            if (!isActive(cancelFlag, copyOptions)) {
                throw new CancelledException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final boolean isActive(AtomicBoolean cancelFlag, CopyOptions copyOptions) {
        return !cancelFlag.get() && AppHolder.INSTANCE.isAvailable(copyOptions);
    }

    /**
     * Returns a name for name under parent via Paths.resolve, with the counter looked up under
     * parent joined with the lookup name. For example, "Report.PDF" on a case-insensitive target
     * is looked up as "report.pdf", and a missing key starts the counter at 0.
     */
    public static String uniqueName(String parent, String name, boolean isDirectory, CopyOptions copyOptions, LinkedHashMap counters, EntryTransform entryTransform) {
        String lookupName = name;
        // ASCII-only names are looked up in lower case on case-insensitive targets
        if (copyOptions.caseInsensitive) {
            boolean ascii = true;
            for (int i = 0; i < name.length(); i++) {
                if (name.charAt(i) >= 128) {
                    ascii = false;
                    break;
                }
            }
            if (ascii) {
                lookupName = name.toLowerCase(Locale.ROOT);
            }
        }
        String cleaned = Paths.join(parent, lookupName);
        // The limit is 100 only for a file directly under "/" and 1000 otherwise; resolve gets the
        // limit minus 1, while NameSupplier gets the full limit.
        int maxLen = (isDirectory || !parent.equals("/")) ? 1000 : 100;
        int maxValue = maxLen - 1;
        boolean caseInsensitive = copyOptions.caseInsensitive;
        Integer num = (Integer) counters.get(cleaned);
        return Paths.resolve(parent, name, isDirectory, caseInsensitive, maxValue, num != null ? num.intValue() : 0, new NameSupplier(entryTransform, counters, cleaned, maxLen, (byte) 0), 64);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
