/*
 * Keeps the in-memory library of container entries and the container files on disk in step, and
 * publishes that state through observable LiveValue fields. A change builds a new entry list,
 * writes it to library.json through openLibraryStore and a Closer, then publishes a sorted copy to
 * libraryState. It then compares the first five (id, label) pairs before and after to decide
 * whether refreshPending must run. Imports either stream data into a ".part" file or hand a
 * provider stream to a callback, and moveContainer renames the file into the containers directory.
 * rescanLibrary reconciles stored metadata with the directory, removes leftovers of interrupted
 * work, and sets containerCount and the read-only flag; while libraryBusy is true, writes and most
 * directory lookups fail their precondition check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import com.valsara.android.pro.dev.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;
import java.nio.file.DirectoryIteratorException;
import java.nio.file.DirectoryNotEmptyException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * Almost all state is static, so INSTANCE mainly serves as the lock for the synchronized instance
 * methods and for importContainer's synchronized block, which serializes library writes.
 */
public final class LibraryStore {
    /**
     * Current library entries, replaced as a whole on each change, sorted with
     * EntryComparator((byte) 10) after edits and EntryComparator((byte) 11) after rescans.
     */
    public static final LiveValue libraryState;
    /**
     * Set from the unreadable list of the last rescan outcome; getEntryFile refuses any file name
     * listed here, and moveContainer treats these names as taken.
     */
    public static final LiveValue containerState;
    /**
     * Entry count recorded at the last write or rescan; checkCapacity uses max(4096,
     * containerCount) as the limit, and openLibraryStore passes it to FileUtils.beginWrite.
     */
    public static int containerCount;
    public static boolean scanPending;
    public static final LibraryStore INSTANCE = new LibraryStore();
    /**
     * Sixty seconds in nanoseconds; readDocument fails only once the copy task has reported no
     * progress for this long.
     */
    public static final long SCAN_TIMEOUT_NANOS = 60_000_000_000L;
    /**
     * Zero core threads, at most one thread and a SynchronousQueue with no capacity, so only one
     * document copy runs at a time and a second submission is rejected, not queued; an idle worker
     * exits after 10 seconds.
     */
    public static final ThreadPoolExecutor importExecutor = new ThreadPoolExecutor(0, 1,
            10L, TimeUnit.SECONDS, new SynchronousQueue(),
            new NamedThreadFactory((byte) 1));
    /**
     * While true, openLibraryStore and getContainerDir(context, false) fail their checks;
     * finishRescan clears it after a successful rescan.
     */
    public static final LiveValue libraryBusy;
    /**
     * Set from the degraded flag of the last rescan outcome.
     */
    public static final LiveValue readOnlyFlag;
    /**
     * Set by refreshPending to the negation of its probe result, or to true when the probe throws.
     */
    public static final LiveValue refreshFlag;

    public static boolean isBusy() {
        return (Boolean) libraryBusy.getValue();
    }

    public static List getLibrary() {
        return (List) libraryState.getValue();
    }

    public static List getContainerEntries() {
        return (List) containerState.getValue();
    }

    /**
     * Returns false for labels IdGenerator rejects and for labels whose normalized form equals
     * that of any library or unreadable entry. The entry with excludeId is skipped, so an entry
     * keeping its own label still passes.
     */
    public static boolean isNameAvailable(String label, String excludeId) {
        if (!IdGenerator.isValid(label)) {
            return false;
        }
        String normalized = IdGenerator.normalize(label);
        ArrayList entries = CollectionUtil.plus(getLibrary(), getContainerEntries());
        for (Object item : entries) {
            Certificate certificate = (Certificate) item;
            if (!Intrinsics.areEqual(certificate.id, excludeId)
                    && IdGenerator.normalize(certificate.label).equals(normalized)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Labels of library entries followed by unreadable entries, in list order; used as the set of
     * taken names for IdGenerator.unique.
     */
    public static ArrayList getEntryNames() {
        ArrayList mutable = CollectionUtil.plus(getLibrary(), getContainerEntries());

        ArrayList result = new ArrayList(CollectionUtilExt.capacity(mutable, 10));
        Iterator iterator = mutable.iterator();
        while (iterator.hasNext()) {
            result.add(((Certificate) iterator.next()).label);
        }
        return result;
    }

    /**
     * Pairs of id and label for the first five library entries; replaceEntries and moveContainer
     * compare this snapshot before and after publishing to detect a change among the leading
     * entries.
     */
    public static ArrayList snapshotEntries() {
        Iterable recent = CollectionUtil.take(5, getLibrary());
        ArrayList result = new ArrayList(CollectionUtilExt.capacity(recent, 10));
        for (Object item : recent) {
            Certificate cert = (Certificate) item;
            result.add(new ByteArrayHolder(cert.id, cert.label));
        }
        return result;
    }

    /**
     * Example: 4000 library entries plus 96 unreadable ones plus the new one give 4097 > 4096, so
     * the import is refused unless containerCount is at least 4097. The inner exception is turned
     * into the user-facing library_full message.
     */
    public final synchronized void checkCapacity() throws UserFacingException {
        try {
            int num4 = getLibrary().size();
            int size = getContainerEntries().size();
            if (num4 + size + 1 > Math.max(4096, containerCount)) {
                throw new LibraryFullException();
            }
        } catch (LibraryFullException exception) {
            throw new UserFacingException(R.string.library_full);
        }
    }

    /**
     * Returns the "containers" directory under the no-backup files dir, creating it if absent and
     * setting mode 0700 on each call. A symbolic link in its place, or a failed mkdirs, goes to
     * Warning.raise and yields null. allowBusy lets rescans reach the directory while libraryBusy
     * is set.
     */
    public static File getContainerDir(Context context, boolean allowBusy) {
        try {
            if (isBusy() && !allowBusy) {
                Preconditions.failState("Check failed.");
            } else {
                File dir = new File(context.getNoBackupFilesDir(), "containers");
                if (!Files.isSymbolicLink(dir.toPath())) {
                    if (dir.isDirectory() || dir.mkdirs()) {
                        // owner-only access (0700)
                        Os.chmod(dir.getPath(), 448);
                        return dir;
                    }
                    Warning.raise("no container directory");
                } else {
                    Warning.raise("Invalid container directory");
                }
            }
            return null;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public final long getFreeSpace(Context context) {
        // getClass() on the argument is used as a null check: a null context throws
        // NullPointerException here.
        context.getClass();
        return INSTANCE.getContainerDir(context, false).getUsableSpace();
    }

    /**
     * Generates a fresh id, applies an EntryUpdateWithFlag built from it to the entry whose id
     * equals name, and returns the new id. If no entry has that id, the library is still written
     * back unchanged through replaceEntries.
     */
    public final synchronized String createNewEntryName(Context context, String name) {
        context.getClass();
        name.getClass();
        String resultName = IdGenerator.generateId();
        String targetName = name;
        EntryUpdateWithFlag action = new EntryUpdateWithFlag(resultName, (byte) 9);
        LibraryStore.INSTANCE.updateEntry(context, targetName, action);

        return resultName;
    }

    /**
     * All provider calls go through one RequestState, so a provider that stops answering surfaces
     * as StalledException and is mapped to add_files_source_stalled. The callback's result is
     * returned as is.
     */
    public final Object importFromUri(Context context, Uri uriAuthority, boolean checkSpace, ComposableContent callback) {
        try {
            String authority = uriAuthority.getAuthority();
            // A URI served by this app's own provider authority is refused before any capacity or
            // space work.
            if (Intrinsics.areEqual(authority, BigIntConverter.authority(context))) {
                throw new UserFacingException(R.string.import_own);
            }
            checkCapacity();
            ContentResolver resolver = context.getContentResolver();
            RequestState requestState = new RequestState(false, new DefaultLocalValue((byte) 6));
            AtomicReference streamRef = new AtomicReference();

            try {
                // The first step yields a pair of display name (psqlQuery) and byte size
                // (psqlQuery1).
                ResolverStep infoStep = new ResolverStep(resolver, uriAuthority, requestState, (byte) 1);
                ByteArrayHolder fileInfo = (ByteArrayHolder) requestState.execute(infoStep);
                String psqlQuery = (String) fileInfo.first;
                long psqlQuery1 = ((Number) fileInfo.second).longValue();
                // keep 64 MiB of free space in reserve
                if (checkSpace && psqlQuery1 > Math.max(0L, getFreeSpace(context) - 67108864L)) {
                    throw new UserFacingException(R.string.import_no_space);
                }
                // streamRef receives the opened stream so that the ReleaseAction in the finally
                // block can reach it even when the callback or a later step throws.
                StreamResolver openStep = new StreamResolver(resolver, uriAuthority, requestState, streamRef, (byte) 0);
                ByteArrayHolder opened = (ByteArrayHolder) requestState.execute(openStep);
                FileInputStream inputStream = (FileInputStream) opened.first;
                ParcelFileDescriptor fileDescriptor = (ParcelFileDescriptor) opened.second;
                WrappedStream wrapped = new WrappedStream(inputStream, streamRef, requestState, fileDescriptor);
                return callback.invoke(psqlQuery, psqlQuery1, wrapped);
            } catch (StalledException stalled) {
                throw new UserFacingException(R.string.add_files_source_stalled);
            } finally {
                // Runs on success as well as on failure, so provider resources are released once
                // the callback has returned or thrown.
                ReleaseAction releaseAction = new ReleaseAction(streamRef, (byte) 0);
                requestState.finish(releaseAction);
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Copies a document through DocumentCopyTask on importExecutor and returns the task's byte[]
     * result. The calling thread polls once per second and fails with SocketTimeoutException only
     * when lastProgress, which the task receives, is 60 seconds old. The cancel hook and the
     * finally block make sure an abandoned copy is cancelled through the CancellationSignal on a
     * separate thread.
     */
    public static byte[] readDocument(Context context, Uri uri, File file) {
        try {
            CancellationSignal signal = new CancellationSignal();
            AtomicBoolean cancelled = new AtomicBoolean();
            AtomicReference pending = new AtomicReference();
            AtomicLong lastProgress = new AtomicLong(System.nanoTime());
            FutureTask task = new FutureTask(
                    new DocumentCopyTask(context, uri, signal, pending, cancelled, file, lastProgress));
            // Registers a hook with AppHolder so an app-level cancel can reach this copy through
            // the cancelled flag and the task.
            AppHolder.INSTANCE.addCancelHook(new DispatchingTask(cancelled, task, (byte) 25));
            try {
                importExecutor.execute(task);
                while (true) {
                    try {
                        Object result = task.get(1L, TimeUnit.SECONDS);
                        return (byte[]) result;
                    } catch (TimeoutException timeout) {
                        // give up only once the provider has made no progress for too long
                        if (System.nanoTime() - lastProgress.get() >= SCAN_TIMEOUT_NANOS) {
                            throw new SocketTimeoutException("document provider stopped responding");
                        }
                    }
                }
            } catch (RejectedExecutionException rejected) {
                // A copy already running fills the single executor slot, so this call is refused
                // with a user-facing busy message.
                throw new UserFacingException(R.string.veracrypt_source_busy);
            } catch (ExecutionException failure) {
                // Unwraps the task's failure so callers see the original exception, not
                // ExecutionException.
                Throwable cause = failure.getCause();
                throw cause != null ? cause : failure;
            } finally {
                // cancel(true) returns false when the task already finished, so a normal return
                // skips this block. A timeout, an interrupted wait or an earlier cancel leads
                // here. The signal is then dispatched on its own thread so the caller is not held
                // up by the provider.
                if (task.cancel(true) || task.isCancelled()) {
                    cancelled.set(true);
                    Threads.start("valsara-import-cancel", new DispatchingTask(pending, signal, (byte) 26), 21);
                }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Writes entries to library.json and then publishes them. The Closer is committed and closed
     * before any in-memory state changes, so a failed write leaves libraryState as it was;
     * openLibraryStore fails while the library is busy.
     */
    public final void replaceEntries(Context context, ArrayList entries) {
        Closer rt = LibraryStore.INSTANCE.openLibraryStore(context, entries);

        try {
            Closer.commit(rt);
            // Counts the new entries plus the unreadable ones, the same sum that checkCapacity
            // adds up.
            containerCount = entries.size() + getContainerEntries().size();
        } finally {
            rt.close();
        }

        // Taken before libraryState changes and compared afterwards to decide whether
        // refreshPending must run.
        ArrayList mutable = LibraryStore.INSTANCE.snapshotEntries();
        List sorted = CollectionUtil.sortedWith(entries, new EntryComparator((byte) 10));

        libraryState.setValue(sorted);
        if (!mutable.equals(LibraryStore.INSTANCE.snapshotEntries())) {
            LibraryStore.INSTANCE.refreshPending(context);
        }
    }

    /**
     * Looks up the entry by id and returns null if it is absent. Otherwise it applies
     * EntryUpdateWithFlag((byte) 0, flag) in every case and returns the token read before the
     * update only when flag is false.
     */
    public final synchronized String consumeEntryKey(Certificate cert, Context context, boolean flag) {
        context.getClass();
        cert.getClass();
        List library = LibraryStore.INSTANCE.getLibrary();
        Object result = null;

        for (Object item : library) {
            if (Intrinsics.areEqual(((Certificate) item).id, cert.id)) {
                result = item;
                break;
            }
        }

        Certificate current = (Certificate) result;
        if (current == null) {
            return null;
        }

        String key = current.token;
        LibraryStore.INSTANCE.updateEntry(context, cert.id, new EntryUpdateWithFlag((byte) 0, flag));
        if (!flag) {
            return key;
        }

        return null;
    }

    /**
     * Applies EntryUpdateWithFlag((byte) 1) with flag to the entry that has cert's id, persisting
     * through updateEntry.
     */
    public final synchronized void setEntryLocked(Certificate cert, Context context, boolean flag) {
        context.getClass();
        cert.getClass();
        LibraryStore.INSTANCE.updateEntry(context, cert.id, new EntryUpdateWithFlag((byte) 1, flag));
    }

    /**
     * Returns null when the id is unknown or tokenIssued is already set. Otherwise the entry is
     * updated through ValueMapper((byte) 12), and the token read before that update is returned.
     */
    public final synchronized String releaseEntry(Context context, String entryId) {
        context.getClass();
        entryId.getClass();
        List library = INSTANCE.getLibrary();
        Object value = null;

        for (Object item : library) {
            if (Intrinsics.areEqual(((Certificate) item).id, entryId)) {
                value = item;
                break;
            }
        }

        Certificate entry = (Certificate) value;
        if (entry == null) {
            return null;
        }
        if (entry.tokenIssued) {
            return null;
        }

        INSTANCE.updateEntry(context, entryId, new ValueMapper((byte) 12));
        return entry.token;
    }

    /**
     * Applies EntryUpdateWithFlag((byte) 14) with newLabel directly, without renameEntry's
     * trimming, uniqueness check or AppHolder notification.
     */
    public final synchronized void setEntryLabel(Context context, Certificate cert, String newLabel) {
        context.getClass();
        cert.getClass();
        INSTANCE.updateEntry(context, cert.id, new EntryUpdateWithFlag(newLabel, (byte) 14));
    }

    /**
     * Trailing whitespace is dropped before the check, so "Work " collides with an existing
     * "Work". Returns false without writing when the name is invalid or used by another entry;
     * otherwise it writes and notifies AppHolder.
     */
    public final synchronized boolean renameEntry(Context context, Certificate targetEntry, String newLabel) {
        context.getClass();
        targetEntry.getClass();
        newLabel = StringUtils.trimEnd(newLabel).toString();
        if (isNameAvailable(newLabel, targetEntry.id)) {
            EntryUpdateWithFlag action = new EntryUpdateWithFlag(newLabel, (byte) 11);
            LibraryStore.INSTANCE.updateEntry(context, targetEntry.id, action);
            AppHolder.notifyChanged();
            return true;
        }
        return false;
    }

    /**
     * Maps the library in order, replacing each entry whose id matches with transform's result,
     * then persists and publishes through replaceEntries. The method is not synchronized itself,
     * but every caller in this class is.
     */
    public final void updateEntry(Context context, String entryId, EntryTransform transform) {
        Iterable items = INSTANCE.getLibrary();
        ArrayList results = new ArrayList(CollectionUtilExt.capacity(items, 10));

        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Certificate entry = (Certificate) iterator.next();
            if (Intrinsics.areEqual(entry.id, entryId)) {
                entry = (Certificate) transform.invoke(entry);
            }
            results.add(entry);
        }

        replaceEntries(context, results);
    }

    /**
     * refreshFlag becomes the negation of the Boolean from ContextProbe((byte) 1); when the probe
     * throws, the flag stays true.
     */
    public final synchronized void refreshPending(Context context) {
        context.getClass();
        boolean pending = true;
        ContextProbe probe = new ContextProbe(context, (byte) 1);

        try {
            Object value = probe.get();
            if ((Boolean) value) {
                pending = false;
            } else {
                pending = true;
            }
        } catch (Exception ignored) {
        }

        refreshFlag.setValue(pending);
    }

    /**
     * Does nothing unless libraryBusy is set. It rescans with flags 4, which keeps recovery on,
     * makes the scan unbounded and lets getContainerDir run while busy, then clears the busy flag.
     * If the rescan throws, libraryBusy stays true.
     */
    public final synchronized void finishRescan(Context context) {
        context.getClass();
        if (!isBusy()) {
            return;
        }

        LibraryStore.rescanLibrary(this, context, 4);
        LibraryStore.libraryBusy.setValue(Boolean.FALSE);
        LibraryStore.INSTANCE.refreshPending(context);
    }

    /**
     * File name is the id plus ".vdf"; the entry is stamped with the current time, and a fresh
     * IdGenerator value fills the slot after the timestamp.
     */
    public static Certificate createEntry(String entryId, String label, boolean locked) {
        return new Certificate(entryId, label, entryId.concat(".vdf"), true, 0, false, System.currentTimeMillis(),
                IdGenerator.generateId(), null, locked);
    }

    /**
     * Bit 0x10 substitutes DefaultAfterMove for keyTransform, 0x20 substitutes DefaultCommitHook
     * for fileTransform, and 0x40 forces locked to false. importStream passes 48 (0x10 | 0x20), so
     * both defaults apply and stripKey is kept. The label is made unique against every existing
     * name while the store's lock is held, so two imports through the same store cannot pick the
     * same label.
     */
    public static ImportResult importContainer(LibraryStore store, Context context, String entryId, File sourceFile,
                        String label, EntryTransform keyTransform, EntryTransform fileTransform, boolean locked,
                        int modeFlags) throws ErrnoException {
        EntryTransform afterMove = (modeFlags & 0x10) != 0 ? DefaultAfterMove.INSTANCE : keyTransform;
        EntryTransform commitHook = (modeFlags & 0x20) != 0 ? DefaultCommitHook.INSTANCE : fileTransform;
        if ((modeFlags & 0x40) != 0) {
            locked = false;
        }

        ImportResult result;
        synchronized (store) {
            Certificate trimmed = createEntry(entryId, IdGenerator.unique(label, getEntryNames()), locked);
            result = store.addEntry(context, sourceFile, trimmed, afterMove, commitHook);
        }
        return result;
    }

    /**
     * The new entry is appended to a copy of the library, and entry.metadataFirst decides whether
     * commitHook runs before or after the rename. The result pairs the entry with moveContainer's
     * success flag, which requireConfirmed checks.
     */
    public final ImportResult addEntry(Context context, File sourceFile, Certificate entry,
                                       EntryTransform afterMove, EntryTransform commitHook) throws ErrnoException {
        ImportResult result;
        synchronized (this) {
            boolean moved = moveContainer(context, sourceFile, entry.fileName,
                    CollectionUtil.plusOne(getLibrary(), entry), entry.metadataFirst, afterMove, commitHook);
            result = new ImportResult(entry, moved);
        }
        return result;
    }

    /**
     * Refuses, through Warning.raise and a false return, when the destination file exists or any
     * library or unreadable entry already uses newFileName. It then opens a library write and
     * renames the source into place. fileTransform runs before the rename when flag is true and
     * after it otherwise, and keyTransform then runs on the directory. On success, or on a failure
     * after both rename and commit, updatedEntries are published. In the second case the return is
     * false although file and metadata are in place.
     */
    public final boolean moveContainer(Context context, File sourceContainer, String newFileName, ArrayList updatedEntries,
                                    boolean flag, EntryTransform keyTransform, EntryTransform fileTransform) throws ErrnoException {
        try {
            boolean successful = false;
            final File dir = getContainerDir(context, false);
            File dest = new File(dir, newFileName);
            if (dest.exists()) {
                Warning.raise("container destination already exists");
                return false;
            }

            List libraryEntries = getLibrary();
            if (libraryEntries == null || !libraryEntries.isEmpty()) {
                Iterator iterator = libraryEntries.iterator();
                while (iterator.hasNext()) {
                    if (Intrinsics.areEqual(((Certificate) iterator.next()).fileName, newFileName)) {
                        Warning.raise("container destination already exists");
                        return false;
                    }
                }
            }

            List containerEntries = getContainerEntries();
            if (containerEntries == null || !containerEntries.isEmpty()) {
                Iterator iterator = containerEntries.iterator();
                while (iterator.hasNext()) {
                    if (Intrinsics.areEqual(((Certificate) iterator.next()).fileName, newFileName)) {
                        Warning.raise("container destination already exists");
                        return false;
                    }
                }
            }

            // Opening the write fails the busy check before any file is moved.
            Closer rt = openLibraryStore(context, updatedEntries);

            try {
                boolean renamed = false;
                try {
                    if (flag) {
                        rt.apply(fileTransform);
                    }

                    Os.rename(sourceContainer.getPath(), dest.getPath());
                    renamed = true;
                    if (!flag) {
                        rt.apply(fileTransform);
                    }

                    containerCount = updatedEntries.size() + getContainerEntries().size();
                    keyTransform.invoke(dir);
                    successful = true;
                } catch (Exception error) {
                    // once the file is in place and the metadata is committed, keep the result
                    if (!(renamed && rt.committed)) {
                        // Otherwise a file that was already renamed is deleted and the directory
                        // synced, so no untracked container is left for a rescan to pick up. Sync
                        // errors are ignored so that the original exception is the one rethrown.
                        if (renamed && dest.delete()) {
                            try {
                                FileUtils.syncDirectory(dir);
                            } catch (Throwable ignored) {
                            }
                        }
                        throw error;
                    }
                }
            } finally {
                rt.close();
            }

            // Reached only when the move succeeded or was kept; a rethrown error leaves
            // libraryState unchanged.
            ArrayList before = snapshotEntries();
            List sorted = CollectionUtil.sortedWith(updatedEntries, new EntryComparator((byte) 10));

            libraryState.setValue(sorted);
            if (!before.equals(snapshotEntries())) {
                refreshPending(context);
            }

            return successful;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Swaps in convertedFile for the entry while keeping the old file as a backup entry, and
     * returns moveContainer's result. It fails with IOException when no library entry still has
     * the same id and file name. The backup gets new generated values, a unique label made from
     * backup_label plus ".vdf", and the old file name and timestamp. The converted copy is built
     * with newHeader, which is also the new file name passed to the move.
     */
    public final synchronized boolean convertEntry(Context context, Certificate entry,
                          File convertedFile, String newHeader) throws ErrnoException, IOException {
        boolean changed;
        {
            List library = INSTANCE.getLibrary();
            Certificate current = null;

            for (Object item : library) {
                Certificate candidate = (Certificate) item;
                if (Intrinsics.areEqual(candidate.id, entry.id) && Intrinsics.areEqual(candidate.fileName, entry.fileName)) {
                    current = candidate;
                    break;
                }
            }

            if (current == null) {
                throw new IOException("container changed during conversion");
            }

            String baseName = context.getString(R.string.backup_label, entry.label) + ".vdf";
            String conflict = IdGenerator.unique(baseName, getEntryNames());
            Certificate backupEntry = new Certificate(IdGenerator.generateId(), conflict,
                    current.fileName, true, 0, false, current.lastModified,
                    IdGenerator.generateId(), null, current.metadataFirst);
            Certificate converted = Certificate.copy(current, null, newHeader, false, 0, false, 0L, null, null, 251);

            Iterable sourceList = getLibrary();
            ArrayList mapped = new ArrayList(CollectionUtilExt.capacity(sourceList, 10));

            Iterator iterator = sourceList.iterator();
            while (iterator.hasNext()) {
                Certificate item = (Certificate) iterator.next();
                if (Intrinsics.areEqual(item.id, current.id)) {
                    item = converted;
                }
                mapped.add(item);
            }

            // The backup entry goes to the end, while the converted entry keeps the original
            // entry's position until sorting.
            ArrayList updatedList = CollectionUtil.plusOne(mapped, backupEntry);

            changed = moveContainer(context, convertedFile, newHeader, updatedList,
                    false, DefaultAfterMove.INSTANCE, DefaultCommitHook.INSTANCE);
        }
        return changed;
    }

    /**
     * Reads the header block of the entry's file and lets KeyfileDocumentHelper classify it. A
     * missing file, a file name listed among the unreadable entries, or any read error gives
     * UNREADABLE, and the stream is closed on both paths.
     */
    public final ContainerMode getEntryState(Context context, Certificate cert) {
        ContainerMode unreadable = ContainerMode.UNREADABLE;
        context.getClass();
        cert.getClass();
        try {
            File dir = getEntryFile(context, cert);
            FileInputStream stream = new FileInputStream(dir);
            ContainerMode type;
            try {
                type = KeyfileDocumentHelper.detectKeyfileType(false, KeyfileDocumentHelper.readHeaderBlock(stream));
            } catch (Throwable error) {
                Closer2.closeFinally(stream, error);
                throw error;
            }
            stream.close();
            return type;
        } catch (FileNotFoundException ignored) {
            return unreadable;
        } catch (IOException ignored) {
            return unreadable;
        }
    }

    /**
     * Resolves the entry's file in the containers directory. It throws FileNotFoundException when
     * the file name belongs to an unreadable entry, whose file state is unknown until a library
     * scan.
     */
    public final File getEntryFile(Context context, Certificate entry) {
        try {
            context.getClass();
            entry.getClass();

            String fileName = entry.fileName;
            List containerCache = getContainerEntries();

            if (containerCache == null || !containerCache.isEmpty()) {
                Iterator iterator = containerCache.iterator();
                while (iterator.hasNext()) {
                    Certificate cached = (Certificate) iterator.next();
                    if (Intrinsics.areEqual(cached.fileName, fileName)) {
                        throw new FileNotFoundException("Container needs a library scan");
                    }
                }
            }

            return new File(getContainerDir(context, false), fileName);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Copies source into "<id>.part" in the containers directory, syncs it, registers it through
     * importContainer with mode 48 and returns the confirmed entry. sizeHint is checked against
     * free space first, and copyWithSpaceCheck checks every chunk again against
     * ContextProbe((byte) 3). The part file is deleted on every exit; after a successful rename no
     * file remains under that name.
     */
    public final Certificate importStream(Context context, String label, long sizeHint,
                                          InputStream source, boolean stripKey) {
        try {
            context.getClass();
            checkCapacity();

            File containerDir = getContainerDir(context, false);
            if (sizeHint > Math.max(0L, getFreeSpace(context) - 67108864L)) {
                throw new UserFacingException(R.string.import_no_space);
            }

            String requestId = IdGenerator.generateId();
            File partFile = new File(containerDir, requestId + ".part");

            try {
                FileOutputStream fos = new FileOutputStream(partFile);
                try {
                    ContextProbe quotaProbe = new ContextProbe(context, (byte) 3);
                    // Flags 28 (4 | 8 | 16) replace the reporter, header and byte callback with
                    // defaults, so the null arguments are never used.
                    copyWithSpaceCheck(source, fos, null, null, null, quotaProbe, 28);
                    // Forces the data to storage before the rename makes the file part of the
                    // library.
                    fos.getFD().sync();
                } catch (Throwable error) {
                    Closer2.closeFinally(fos, error);
                    throw error;
                }
                fos.close();

                ImportResult result = importContainer(this, context, requestId, partFile, label, null, null, stripKey, 48);
                // A false result from moveContainer becomes library_publication_unconfirmed here.
                Certificate confirmed = requireConfirmed(result);
                return confirmed;
            } finally {
                partFile.delete();
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static Certificate requireConfirmed(ImportResult result) throws UserFacingException {
        if (!result.confirmed) {
            throw new UserFacingException(R.string.library_publication_unconfirmed);
        } else {
            return result.entry;
        }
    }

    /**
     * Streams source to out in 1 MiB chunks, optionally preceded by header, and refuses any chunk
     * that would leave less than 64 MiB according to capacity. Bit 4 of callbackFlag replaces
     * progress with a default reporter, bit 8 drops header, and bit 16 replaces limit with
     * ValueMapper((byte) 11). Example: capacity reporting 66 MiB leaves a 2 MiB allowance, so a
     * full 1 MiB chunk passes; at 64.5 MiB the allowance is 0.5 MiB and the chunk fails with
     * import_no_space.
     */
    public static void copyWithSpaceCheck(InputStream source, OutputStream out, DispatchingTask progress,
                                byte[] header, EntryTransform limit, Task capacity, int callbackFlag) throws IOException, UserFacingException {
        EntryTransform callback = limit;
        Task reporter = progress;
        if ((callbackFlag & 4) != 0) {
            reporter = new DefaultLocalValue((byte) 8)::createDefault;
        }

        byte[] prefix = header;
        if ((callbackFlag & 8) != 0) {
            prefix = null;
        }

        if ((callbackFlag & 16) != 0) {
            callback = new ValueMapper((byte) 11);
        }

        if ((prefix != null) && (prefix.length != 0)) {
            reporter.invoke();

            int headerSize = prefix.length;
            // every chunk must leave 64 MiB of free space
            if (headerSize > ((Number) capacity.invoke()).longValue() - 67108864L) {
                throw new UserFacingException(R.string.import_no_space);
            }

            out.write(prefix, 0, headerSize);
            callback.invoke(headerSize);
        }

        byte[] buffer = new byte[1048576];
        // The reporter runs before and after every read, so a blocking read sits between two
        // calls.
        reporter.invoke();

        int bytesRead = source.read(buffer);
        reporter.invoke();

        // A negative count ends the stream; a zero-byte read writes nothing and loops.
        while (bytesRead >= 0) {
            if (bytesRead > ((Number) capacity.invoke()).longValue() - 67108864L) {
                throw new UserFacingException(R.string.import_no_space);
            }

            out.write(buffer, 0, bytesRead);
            callback.invoke(bytesRead);

            reporter.invoke();
            bytesRead = source.read(buffer);
            reporter.invoke();
        }
    }

    /**
     * Checks size and space, extends dest to spec.size, and formats it as ext4 when spec.ext4 is
     * set or exFAT otherwise. A RootWorker then runs "create" on dest and tempDir with the
     * password and an optional header. Flag bit 16 drops header, and bit 32 turns off cancel hooks
     * and the job-cancelled check. On any failure it attempts to delete dest and tempDir, and the
     * error becomes a UserFacingException unless it already is one or is a CancelledException.
     */
    public static void createContainer(Context context, CopySpec spec, File dest, File tempDir, byte[] header, int flags) {
        try {
            boolean randomContainer = spec.ext4;
            boolean share = true;
            byte[] initialBytes = header;
            if ((flags & 16) != 0) {
                initialBytes = null;
            }

            if ((flags & 32) != 0) {
                share = false;
            }

            long containerSize = spec.size;
            if (tempDir.getParentFile() == null) {
                Preconditions.failState("Required value was null.");
                return;
            }
            // The space check uses the volume that holds tempDir's parent directory.
            boolean stable = hasRoomFor(containerSize, tempDir.getParentFile().getUsableSpace());
            // containers smaller than 8 MiB are rejected
            if ((containerSize < 8388608L) || !stable) {
                // Example: an 8 MiB container on a volume with 80 MiB usable needs 8 + 64 + 0.25
                // MiB and passes; 7 MiB fails whatever the space.
                throw new UserFacingException(R.string.create_no_space);
            }

            try {
                RandomAccessFile tempHandle = new RandomAccessFile(dest, "rw");
                try {
                    // The file reaches its final size before formatting, so the formatter sizes
                    // the volume from it.
                    tempHandle.setLength(containerSize);
                } catch (Throwable error) {
                    Closer2.closeFinally(tempHandle, error);
                    throw error;
                }
                tempHandle.close();

                String baseName = spec.label;
                formatVolume(context, dest, StringUtils.trim(IdGenerator.makeName(baseName,
                        new EntryUpdateWithFlag((byte) 2, randomContainer))).toString(), randomContainer, share);
                // Checks for an app-level cancel between formatting and the worker step, so a
                // cancelled job never starts the worker.
                if (share && AppHolder.INSTANCE.jobCancelled()) {
                    throw new CancelledException();
                }

                ScheduledThreadPoolExecutor scheduler = RootWorker.timeoutScheduler;
                RootWorker worker = CaptureHelper.startWorker(context, new String[]{
                        "create", dest.getPath(), tempDir.getPath()
                });

                try {
                    if (share) {
                        // The hook refers to the worker's kill method, so an app-level cancel can
                        // stop the running request.
                        AppHolder.INSTANCE.addCancelHook(new CaptureActionTask2(0, worker, RootWorker.class,
                                "kill", "kill()V", 0, (byte) 25));
                    }
                    int requestType = spec.requestType;
                    int writeFlag = spec.writeEnabled ? 1 : 0;
                    byte[] password = spec.password;
                    // The timeout grows by one second per MiB plus 600, so a 1 GiB container gets
                    // 1024 + 600 = 1624 seconds.
                    long timeoutSeconds = (containerSize >> 20) + 600L;
                    // Request type 106 is used when header bytes are sent and 100 when there are
                    // none. Fields are written in the order type, write flag, password and header
                    // pair, then an empty string.
                    RequestBuilder request = new RequestBuilder(initialBytes == null ? 100 : 106);
                    request.putInt(requestType);
                    request.putFlag(writeFlag);
                    request.putBytePair(password, initialBytes);
                    request.putString("");
                    CommandReply reply = new CommandReply((byte) 4);
                    worker.sendRequest(request, timeoutSeconds, reply);
                } finally {
                    // The worker is stopped whether the request succeeded, failed or was
                    // interrupted through its kill hook.
                    worker.stopAndWait(null);
                }

            } catch (Exception error) {
                dest.delete();
                tempDir.delete();
                if (error instanceof UserFacingException || error instanceof CancelledException) {
                    throw error;
                }

                boolean conflict = error instanceof ConflictException;
                // Only ConflictException carries an errno here: ENOSPC maps to create_no_space and
                // EINVAL to error_invalid, and anything else falls through to create_failed.
                if (conflict && ((ConflictException) error).errno == OsConstants.ENOSPC) {
                    throw new UserFacingException(R.string.create_no_space);
                }

                if (conflict && ((ConflictException) error).errno == OsConstants.EINVAL) {
                    throw new UserFacingException(R.string.error_invalid);
                }

                throw new UserFacingException(R.string.create_failed);
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Requires 64 MiB plus one thirty-second of the request to stay free afterwards; negative
     * requests and volumes under 64 MiB always fail. Example: with 1024 MiB available, 900 MiB
     * passes since 900 ≤ 1024 − 64 − 28.125 = 931.875, while 940 MiB fails since 940 > 1024 − 64 −
     * 29.375 = 930.625.
     */
    public static boolean hasRoomFor(long requested, long available) {
        if (requested < 0L || available < 67108864L) {
            return false;
        }

        long reserve = requested / 32L;
        return requested <= available - 67108864L - reserve;
    }

    /**
     * Runs the ext4 or exFAT formatter binary from the app's native library directory on the file
     * and labels the volume with the given name. Standard streams go to /dev/null, and
     * MKE2FS_CONFIG points at /dev/null so no mke2fs configuration file alters the ext4 options.
     * The process is destroyed after 300 seconds, and a nonzero exit code goes to Warning.raise.
     */
    public static void formatVolume(Context context, File requestId, String normalized, boolean expected, boolean share) throws IOException, InterruptedException {
        String nativeDir = context.getApplicationInfo().nativeLibraryDir;
        String executable = expected ? nativeDir + "/libmke2fs.so" : nativeDir + "/libmkfs_exfat.so";
        String label = normalized;

        // ext4 options: 4 KiB blocks, 256-byte inodes, the listed feature set, no reserved blocks,
        // a root directory owned by uid and gid 1000, inode tables and journal initialised at
        // once, and storage assumed to read back as zeros.
        List command = expected ? Coroutines.listOf(new String[]{
                executable, "-q", "-F", "-t", "ext4",
                "-b", "4096", "-I", "256",
                "-O", "none,has_journal,ext_attr,resize_inode,dir_index,filetype,extent,64bit,flex_bg,sparse_super,large_file,huge_file,dir_nlink,extra_isize,metadata_csum,metadata_csum_seed,orphan_file",
                "-m", "0",
                "-E", "root_owner=1000:1000,lazy_itable_init=0,lazy_journal_init=0,assume_storage_prezeroed=1",
                "-L", label, requestId.getPath()
        }) : Coroutines.listOf(new String[]{
                executable, "-L", label, requestId.getPath()
        });
        ProcessBuilder builder = new ProcessBuilder(command)
                .redirectInput(new File("/dev/null"))
                .redirectOutput(new File("/dev/null"))
                .redirectError(new File("/dev/null"));

        Map<String, String> environment = builder.environment();
        environment.getClass();
        environment.put("MKE2FS_CONFIG", "/dev/null");

        Process subprocess = builder.start();
        if (share) {
            AppHolder.INSTANCE.addCancelHook(new Mapper(subprocess, (byte) 22));
        }

        // The timed waitFor returns false while the process still runs; destroyForcibly follows,
        // and the untimed waitFor then collects the exit code.
        if (!subprocess.waitFor(300L, TimeUnit.SECONDS)) {
            subprocess.destroyForcibly();
        }

        int exitCode = subprocess.waitFor();
        if (exitCode != 0) {
            Warning.raise("formatter failed");
        }
    }

    /**
     * Starts a write of library.json through FileUtils.beginWrite with the target entries,
     * containerCount and the unreadable entries, and returns the Closer that callers commit and
     * close. It fails the precondition while libraryBusy is set, and LibraryFullException becomes
     * library_full.
     */
    public static Closer openLibraryStore(Context context, ArrayList targetEntries) {
        try {
            if (!isBusy()) {
                try {
                    File libraryFile = new File(context.getNoBackupFilesDir(), "library.json");
                    return FileUtils.beginWrite(libraryFile, targetEntries, containerCount, getContainerEntries());
                } catch (LibraryFullException overflow) {
                    throw new UserFacingException(R.string.library_full);
                }
            }
            Preconditions.failState("Check failed.");
            return null;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    static {
        // Every observable starts as an empty list or false until a rescan or write publishes real
        // values.
        List empty = EmptyItems.INSTANCE;
        libraryState = LiveValueFactory.create(empty);
        containerState = LiveValueFactory.create(empty);

        libraryBusy = LiveValueFactory.create(false);
        readOnlyFlag = LiveValueFactory.create(false);
        refreshFlag = LiveValueFactory.create(false);
    }

    /**
     * A failure is logged, not thrown; rescanLibrary also calls FileUtils.removeBackup on staged
     * files inside stale staging directories.
     */
    public static void removeStagedBackup(File backupFile) {
        try {
            FileUtils.removeBackup(backupFile);
        } catch (IOException error) {
            Log.w("ValsaRa", "Could not remove staged backup. Startup will retry.", error);
        }
    }

    /**
     * Reconciles library.json with the containers directory and republishes all state. Flag bit 2
     * turns recovery off, and bit 4 makes the scan unbounded only in recovery mode; without bit 4
     * the scan is always unbounded. So flags 0 or 4 recover and are unbounded, 2 is unbounded
     * without recovery, and 6 is neither. Recovery reaches the directory while busy, tolerates
     * corrupt metadata and allows a rebuild from the files alone. A bounded scan stops after 8192
     * directory items or 3 seconds and admits fewer new files.
     */
    public static void rescanLibrary(LibraryStore store, Context context, int flags) {
        try {
            boolean recover;
            if ((flags & 2) != 0) {
                recover = false;
            } else {
                recover = true;
            }
            boolean unbounded;
            if ((flags & 4) != 0) {
                unbounded = recover;
            } else {
                unbounded = true;
            }

            File libraryFile = new File(context.getNoBackupFilesDir(), "library.json");
            File containerDir = getContainerDir(context, recover);
            // Function object around FileUtils.attributes, called through readAttributes for each
            // path.
            MethodRef attributes = new MethodRef(1, FileUtils.INSTANCE, FileUtils.class, "attributes",
                    "attributes(Ljava/nio/file/Path;)Ljava/nio/file/attribute/BasicFileAttributes;", 0, (byte) 6);
            // A symbolic link or a non-directory here ends the rescan before any state changes.
            if (!Files.isDirectory(containerDir.toPath(), LinkOption.NOFOLLOW_LINKS)) {
                Warning.raise("Invalid library directory");
                return;
            }

            List stored;
            try {
                stored = FileUtils.readEntries(libraryFile);
            } catch (Exception error) {
                // in recovery mode unreadable metadata is rebuilt from the directory
                if (!recover || !(error instanceof JSONException) && !(error instanceof IllegalArgumentException)
                        && !(error instanceof CorruptLibraryException)) {
                    throw error;
                }
                stored = null;
            }
            // Records whether library.json is absent, separately from whether its contents could
            // be read.
            boolean missing = Files.notExists(libraryFile.toPath(), LinkOption.NOFOLLOW_LINKS);
            ArrayList unreadable = new ArrayList();
            List empty = EmptyItems.INSTANCE;
            Iterable known = stored == null ? empty : stored;
            ArrayList present = new ArrayList();
            // Each stored entry is classified: a regular file keeps it, a vanished file drops it,
            // and any other I/O error moves it to unreadable.
            for (Object item : known) {
                Certificate entry = (Certificate) item;
                boolean regularFile;
                try {
                    Path path = new File(containerDir, entry.fileName).toPath();
                    regularFile = readAttributes(attributes, path).isRegularFile();
                } catch (NoSuchFileException error) {
                    regularFile = false;
                } catch (IOException error) {
                    unreadable.add(entry);
                    regularFile = false;
                }
                if (regularFile) {
                    present.add(entry);
                }
            }

            ArrayList refreshed = new ArrayList(CollectionUtilExt.capacity(present, 10));
            for (int index = 0; index < present.size(); index++) {
                Certificate entry = (Certificate) present.get(index);
                // Entries with tokenIssued unset are replaced by a copy built with a freshly
                // generated IdGenerator value, so those entries change on every rescan.
                if (!entry.tokenIssued) {
                    entry = Certificate.copy(entry, null, null, false, 0, false, 0L, IdGenerator.generateId(), null, 895);
                }
                refreshed.add(entry);
            }

            // Known names include the unreadable entries, so their files are not picked up again
            // as untracked containers.
            ArrayList tracked = CollectionUtil.plus(refreshed, unreadable);
            HashSet knownFiles = new HashSet();
            for (int index = 0; index < tracked.size(); index++) {
                knownFiles.add(((Certificate) tracked.get(index)).fileName);
            }

            // Room for new files is the 65536 or 4096 cap minus the names already tracked, floored
            // at 0. Example: 4000 tracked names in a bounded scan leave 96 slots.
            int max = Math.max(0, (unbounded ? 65536 : 4096) - knownFiles.size());
            Integer scanLimit = unbounded ? null : Integer.valueOf(8192);
            ArrayList found = new ArrayList();
            // Three-second budget for a bounded scan, measured on the monotonic elapsedRealtime
            // clock.
            long deadline = SystemClock.elapsedRealtime() + 3000L;
            boolean hadErrors = false;

            ScanResult scan;
            try (DirectoryStream<Path> stream = Files.newDirectoryStream(containerDir.toPath())) {
                Iterator<Path> iterator = stream.iterator();
                int visited = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        scan = new ScanResult(found, true, hadErrors);
                        break;
                    }
                    int index = visited;
                    visited++;
                    Path path = iterator.next();
                    // a bounded scan gives up on very large or slow directories
                    if (scanLimit != null && (index >= scanLimit.intValue()
                            || SystemClock.elapsedRealtime() > deadline)) {
                        // An aborted bounded scan reports no files and finished false, so later
                        // steps cannot add recovered entries from it.
                        scan = new ScanResult(empty, false, hadErrors);
                        break;
                    }
                    String name = path.getFileName().toString();
                    if (knownFiles.contains(name)) {
                        continue;
                    }

                    boolean isContainer = false;
                    // Only names matching containerPattern that are regular files count as
                    // candidates; a file that vanishes in between simply is not one.
                    if (FileUtils.containerPattern.matches(path.getFileName().toString())) {
                        try {
                            isContainer = readAttributes(attributes, path).isRegularFile();
                        } catch (NoSuchFileException ignored) {
                        }
                    }

                    if (!isContainer) {
                        // clean up leftovers of interrupted operations
                        try {
                            try {
                                // Leftover part and temp files are deleted only when they are
                                // regular files.
                                if ((FileUtils.partPattern.matches(name) || FileUtils.tempPattern.matches(name))
                                        && readAttributes(attributes, path).isRegularFile()) {
                                    Files.deleteIfExists(path);
                                }
                                // Staging directories are matched by name. When group 2 differs
                                // from the current FileUtils.stagingId, the staged "<group
                                // 1>.vdf.part" backup inside is removed; matching names are
                                // skipped afterwards either way.
                                CapturePattern staging = FileUtils.stagingPattern;
                                Matcher matcher = ((Pattern) staging.nativePattern).matcher(name);
                                RegexMatch match;
                                if (!matcher.matches()) {
                                    match = null;
                                } else {
                                    match = new RegexMatch(matcher, name);
                                }
                                if (match != null) {
                                    // Group values are cached on the match object and built on
                                    // first use.
                                    MatchGroupValues groups = (MatchGroupValues) match.groupValuesCache;
                                    if (groups == null) {
                                        groups = new MatchGroupValues(match);
                                        match.groupValuesCache = groups;
                                    }
                                    if (!Intrinsics.areEqual(groups.get(2), FileUtils.stagingId)
                                            && readAttributes(attributes, path).isDirectory()) {
                                        File staged = path.resolve(groups.get(1) + ".vdf.part").toFile();
                                        FileUtils.removeBackup(staged);
                                    }
                                    continue;
                                }
                                // Names that are not workDirPattern directories are left alone.
                                if (!FileUtils.workDirPattern.matches(name)
                                        || !readAttributes(attributes, path).isDirectory()) {
                                    continue;
                                }
                                // Work directories ending in "-import" hold source and import.vdf;
                                // the others hold capture.vdf, scratch and recovered.vdf. Only
                                // these regular files are deleted, and the directory itself goes
                                // only when that empties it.
                                Iterator leftovers = (name.endsWith("-import")
                                        ? Coroutines.listOf(new String[]{"source", "import.vdf"})
                                        : Coroutines.listOf(new String[]{"capture.vdf", "scratch", "recovered.vdf"}))
                                        .iterator();
                                while (leftovers.hasNext()) {
                                    Path child = path.resolve((String) leftovers.next());
                                    try {
                                        if (readAttributes(attributes, child).isRegularFile()) {
                                            Files.deleteIfExists(child);
                                        }
                                    } catch (NoSuchFileException ignored) {
                                    }
                                }
                                try {
                                    Files.deleteIfExists(path);
                                } catch (DirectoryNotEmptyException ignored) {
                                }
                            } catch (NoSuchFileException ignored) {
                            }
                        } catch (IOException error) {
                            // Cleanup errors do not stop the scan; they set hadErrors, which is
                            // passed into the scan outcome when the metadata write succeeds.
                            hadErrors = true;
                        }
                        continue;
                    }

                    // Too many new containers: an unbounded scan fails with LibraryFullException,
                    // which the next catch rethrows, while a bounded scan just reports unfinished.
                    if (found.size() >= max) {
                        if (scanLimit == null) {
                            throw new LibraryFullException();
                        }
                        scan = new ScanResult(empty, false, hadErrors);
                        break;
                    }
                    found.add(path.toFile());
                }
            } catch (LibraryFullException error) {
                throw error;
            } catch (IOException | DirectoryIteratorException error) {
                // Listing errors mark the scan unfinished instead of failing it.
                scan = new ScanResult(empty, false, hadErrors);
            }

            List scannedFiles = (List) scan.files;
            boolean finished = scan.finished;
            // Without usable metadata the directory is the only source, so an incomplete listing
            // is an error. Outside recovery mode, containers found without metadata are reported
            // and the rescan stops before changing state.
            if (stored == null || missing) {
                if (!finished) {
                    throw new ScanIncompleteException("Library directory scan did not finish");
                }
                if (!recover && !scannedFiles.isEmpty()) {
                    Warning.raise("Missing library metadata");
                    return;
                }
            }

            int storedCount = (stored != null ? stored : empty).size();
            ScanOutcome outcome;
            // Only a complete scan with every stored file readable may add recovered entries and
            // rewrite the metadata. Otherwise the surviving entries are published as degraded,
            // with the unreadable ones alongside.
            if (unreadable.isEmpty() && finished) {
                boolean rebuilt;
                // rebuilt is true when the metadata was unreadable or absent; every recovered file
                // then gets a generated id, and rebuilt fills the last field of each new entry.
                if (stored != null && !missing) {
                    rebuilt = false;
                } else {
                    rebuilt = true;
                }
                ArrayList merged = new ArrayList(refreshed);
                HashSet labels = new HashSet();
                for (int index = 0; index < merged.size(); index++) {
                    labels.add(IdGenerator.normalize(((Certificate) merged.get(index)).label));
                }
                HashSet ids = new HashSet();
                for (int index = 0; index < merged.size(); index++) {
                    ids.add(((Certificate) merged.get(index)).id);
                }

                // untracked container files are added under numbered "recovered" labels
                String recoveredLabel = context.getString(R.string.recovered_label);
                // Example: with label L free, two untracked files become L and L (2); with L
                // already taken, the first becomes L (2). The counter is shared across files, so a
                // number is never reused.
                int counter = 0;
                for (File file : (List<File>) scannedFiles) {
                    String label;
                    do {
                        if (++counter == 1) {
                            label = recoveredLabel;
                        } else {
                            label = new StringBuilder(recoveredLabel).append(" (").append(counter).append(")").toString();
                        }
                    } while (!labels.add(IdGenerator.normalize(label)));
                    String name = file.getName();
                    // Drops the extension, so "abc.vdf" yields the candidate id "abc"; the name
                    // becomes the id only when it is not already in use and the metadata was not
                    // rebuilt.
                    int lastDot = name.lastIndexOf(".", name.length() - 1);
                    if (lastDot != -1) {
                        name = name.substring(0, lastDot);
                    }
                    String id = !ids.add(name) || rebuilt ? IdGenerator.generateId() : name;
                    merged.add(new Certificate(id, label, Objects.requireNonNull(file.getName()), true, 0, false,
                            file.lastModified(), IdGenerator.generateId(), null, rebuilt));
                }

                boolean written = true;
                // Writes only when the merged list differs. The limit passed is the merged size
                // for an unbounded scan and the stored count otherwise, and the last argument says
                // whether stored was null.
                if (!merged.equals(stored)) {
                    try {
                        FileUtils.writeEntries(libraryFile, merged, unbounded ? merged.size() : storedCount, stored == null);
                    } catch (IOException error) {
                        // A write failure is fatal when there is no stored metadata to fall back
                        // on, or when an unbounded scan hits LibraryFullException. Otherwise the
                        // refreshed stored entries are published as degraded with the stored
                        // count.
                        if (stored == null || missing || unbounded && error instanceof LibraryFullException) {
                            throw error;
                        }
                        written = false;
                    }
                }
                if (written) {
                    outcome = new ScanOutcome(merged, scan.hadErrors, merged.size());
                } else {
                    outcome = new ScanOutcome(refreshed, true, storedCount);
                }
            } else {
                outcome = new ScanOutcome(refreshed, true, storedCount, unreadable);
            }

            List unresolved = outcome.unreadable;
            containerState.setValue(unresolved);
            // containerCount takes the outcome's limit, which checkCapacity and later library
            // writes use.
            containerCount = outcome.limit;
            List sorted = CollectionUtil.sortedWith(outcome.entries, new EntryComparator((byte) 11));
            libraryState.setValue(sorted);
            readOnlyFlag.setValue(outcome.degraded);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // The attribute reader is a plain function object, so its I/O failures are declared here.
    private static BasicFileAttributes readAttributes(MethodRef attributes, Path path) throws IOException {
        return (BasicFileAttributes) attributes.invoke(path);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so callers can write throw sneakyThrow(error), which
        // the compiler treats as ending the block; the method itself never returns normally.
        throw (T) thrown;
    }
}
