/*
 * Tests bringing other apps' documents into the open container, and serving the container back out
 * through the app's own documents provider. Docs is a fake documents app that serves files from a
 * cache folder. openVolume registers it under DOCS, makes it discoverable through the documents
 * provider interface, then creates container "Travel" with MainActionTask and unlocks it. The
 * tests feed MainActivity picker results and SEND or VIEW intents, wait for status strings on
 * screen, and check what landed by listing the volume through its RootWorker. Calls that need the
 * worker go through await, which runs them on a new thread while the main looper idles. tearDown
 * resets the static state these tests share.
 */
package com.valsara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valsara.android.pro.dev.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppHolder;
import unnamed.Certificate;
import unnamed.Dispatcher;
import unnamed.EntryTransform;
import unnamed.FileEntry;
import unnamed.LibraryStore;
import unnamed.LockState;
import unnamed.RootWorker;

/** Issue #5, jobs 1-4: files and folders into the open container, attachments, the documents provider. */
@RunWith(RobolectricTestRunner.class)
public class FilesInTest {
    /**
     * The fake provider's authority. Every Uri built by doc and view points at it, while the app's
     * own provider uses its package name plus ".documents".
     */
    static final String DOCS = "org.example.docs";
    /**
     * Set by openVolume and read by the static helpers send and view to target MainActivity.
     */
    static Application app;

    /**
     * Another app's documents (as a documents app serves them): content://org.example.docs/<path>,
     * or a tree's .../tree/<root>/document/<path>[/children]. "gone*" cannot be opened; a file's
     * declared length is declared (unknown unless a test sets it).
     */
    public static final class Docs extends ContentProvider {
        /**
         * Root folder of the served documents; openVolume points it at docs inside the cache
         * folder.
         */
        static File dir;
        /**
         * The length reported by openAssetFile. With UNKNOWN_LENGTH the reader learns the size
         * only by reading; attachmentSizeLimitsAndRetry sets 700 MiB to trigger the size limit
         * without writing a large file.
         */
        static long declared = AssetFileDescriptor.UNKNOWN_LENGTH;
        /** When set, opening waits for it (a slow documents app). */
        static java.util.concurrent.CountDownLatch gate;

        static File file(Uri uri) {
            List<String> p = uri.getPathSegments();
            return new File(dir, p.get(0).equals("tree") ? p.get(p.size() > 2 ? 3 : 1) : p.get(0));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            File file = file(uri);
            MatrixCursor cursor = new MatrixCursor(new String[]{"document_id", "_display_name", "mime_type", "flags", "_size"});
            File[] rows = "children".equals(uri.getLastPathSegment()) ? file.listFiles() : new File[]{file};
            Arrays.sort(rows);
            for (File f : rows) {
                cursor.addRow(new Object[]{dir.toPath().relativize(f.toPath()).toString(), f.getName(), f.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "text/plain", 0, f.length()});
            }
            return cursor;
        }

        @Override
        public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
            File file = file(uri);
            if (file.getName().startsWith("gone")) {
                throw new FileNotFoundException("gone");
            }
            try {
                if (gate != null) {
                    gate.await(20, TimeUnit.SECONDS);
                }
            } catch (InterruptedException e) {
                throw new FileNotFoundException("interrupted");
            }
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            return new AssetFileDescriptor(fd, 0, declared);
        }

        /**
         * The remaining overrides are abstract in ContentProvider and do nothing here; the tests
         * rely only on query and openAssetFile.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @After
    public void tearDown() {
        // Everything reset here is static, including FileImporter.pendingTask, which one test sets
        // directly. The final idle delivers the cleared LiveData values before the next test
        // starts.
        AppHolder.INSTANCE.lock(null);
        Dispatcher.INSTANCE.setCurrent(null);
        Dispatcher.message.setValue(null);
        Dispatcher.activePicker.setValue(null);
        unnamed.FileImporter.pendingTask = null;
        Docs.declared = AssetFileDescriptor.UNKNOWN_LENGTH;
        Docs.gate = null;
        Dispatcher.pendingOpenState.setValue(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs call off the main thread (binding the worker needs the main looper) while the looper idles. */
    static <T> T await(Callable<T> call) throws Exception {
        // Runs the call off the main thread because binding the worker needs the main looper to
        // turn. The loop idles the looper for up to 20 s; after that, get waits one more second
        // and then throws TimeoutException.
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        long end = System.currentTimeMillis() + 20_000;
        while (!task.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        try {
            return task.get(1, TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            // Unwraps the call's own exception, so tests can catch FileNotFoundException directly
            // instead of ExecutionException.
            throw (Exception) e.getCause();
        }
    }

    /** A new process with the documents app and one container "Travel", created and unlocked through the app. */
    static void openVolume() throws Exception {
        app = AppFixture.newProcess();
        Docs.dir = new File(app.getCacheDir(), "docs");
        // Gives the provider another app's package, so the app treats it as a foreign documents
        // source and not as its own provider.
        ProviderInfo info = new ProviderInfo();
        info.authority = DOCS;
        info.packageName = "org.example";
        Robolectric.buildContentProvider(Docs.class).create(info);
        ResolveInfo resolve = new ResolveInfo();
        resolve.providerInfo = info;
        // Makes the fake provider discoverable as a documents provider through
        // DocumentsContract.PROVIDER_INTERFACE.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), resolve);
        // Granted in advance so that unlocking does not stop to ask for the notification
        // permission.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        AppHolder.INSTANCE.init(app);
        long end = System.currentTimeMillis() + 10_000;
        // Waits up to 10 s for the start-up library work that init begins before creating the
        // container.
        while (LibraryStore.isBusy() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        byte[] password = "secret-pass".getBytes();
        // Creates "Travel" with 8L << 20 = 8388608 bytes of capacity. password.clone() is passed,
        // and again at unlock below, so the original array stays available after each call.
        new unnamed.MainActionTask(app, new unnamed.CopySpec("Travel", true, 8L << 20, password, 0, true, null), password.clone(), (byte) 14).invoke();
        Certificate entry = (Certificate) LibraryStore.getLibrary().get(0);
        assertNotNull(await(() -> AppHolder.INSTANCE.unlock(entry, password.clone(), null, false, null, null)));
    }

    static Uri doc(String name, int size) throws Exception {
        // Writes size zero bytes, replacing any file with the same name and creating parent
        // folders. attachmentSizeLimitsAndRetry relies on this to shrink Mail.vdf to 20479 bytes.
        File file = new File(Docs.dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return Uri.parse("content://" + DOCS + "/" + name);
    }

    /** "name size" of each file in a folder of the open volume, read through its worker. */
    static List<String> volume(String path) throws Exception {
        int id = AppHolder.lockStatus().volume.volumeId;
        List<String> out = new ArrayList<>();
        // listEntries throws IOException, which the lambda cannot throw, so the exception is
        // wrapped. Folders are shown as "name/" and files as "name size", in the order the worker
        // returns them.
        for (Object e : (List) await(() -> AppHolder.INSTANCE.runOnVolume(id, false, null, false, (EntryTransform) w -> {
            try {
                return ((RootWorker) w).listEntries(path);
            } catch (java.io.IOException x) {
                throw new RuntimeException(x);
            }
        }))) {
            FileEntry entry = (FileEntry) e;
            out.add(entry.name + (entry.info.isDirectory() ? "/" : " " + entry.info.size));
        }
        return out;
    }

    /**
     * Waits through AppFixture.awaitTexts until the given parts appear, then returns all screen
     * texts joined by newlines.
     */
    static String screen(Activity activity, String... parts) throws Exception {
        return String.join("\n", AppFixture.awaitTexts(activity, parts));
    }

    static void click(Activity activity, String label) throws Exception {
        // Waits for the label to be on screen before searching, because the button may only appear
        // once background work finishes.
        screen(activity, label);
        View button = find(activity.getWindow().getDecorView(), label);
        assertNotNull(label, button);
        assertTrue(label, button.isEnabled());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View find(View view, String label) {
        // Unlike ContainersTest's find, this compares only a Button's exact text and does not
        // check visibility.
        if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void assertShows(Activity activity, String text) throws Exception {
        String screen = screen(activity, text);
        assertTrue(screen, screen.contains(text));
    }

    /**
     * SEND carries only the first Uri as a single EXTRA_STREAM. Other actions carry every Uri as a
     * list, duplicates included, so the app's own filtering can be tested.
     */
    static Intent send(String action, Uri... uris) {
        Intent intent = new Intent(action).setClass(app, MainActivity.class);
        if (action.equals(Intent.ACTION_SEND)) {
            intent.putExtra(Intent.EXTRA_STREAM, uris[0]);
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(uris)));
        }
        return intent;
    }

    @Test
    public void pickedFilesLandInTheOpenVolumeAndTheCountsShow() throws Exception {
        openVolume();
        Uri a = doc("a.txt", 100);
        Uri b = doc("b.bin", 5000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, app.getString(R.string.main_add_files));
        // Adding files must open the system picker with ACTION_OPEN_DOCUMENT and allow multiple
        // selection.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // The picker's answer comes back as ClipData with one item per chosen Uri: a first, then
        // b.
        ClipData clip = ClipData.newRawUri("", a);
        clip.addItem(new ClipData.Item(b));
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        assertShows(activity, app.getString(R.string.main_pending_files, 2));
        // The files wait as pending until a destination is chosen; "Travel" is then clicked as a
        // button before main_add_here.
        click(activity, "Travel");
        click(activity, app.getString(R.string.main_add_here));
        // Both files are saved, so the message shows counts 2, 0, 0, 0. The listing confirms each
        // landed at its full size, and the view model is no longer busy.
        assertShows(activity, app.getString(R.string.main_added_files, 2, 0, 0, 0));
        assertEquals(List.of("a.txt 100", "b.bin 5000"), volume("/"));
        assertFalse(activity.viewModel().isBusy());
    }

    @Test
    public void sharedFilesArriveAndBusyInvalidAndRetryPathsSpeak() throws Exception {
        openVolume();
        Uri a = doc("a.txt", 10);
        // A Uri of the app's own documents provider, which must never be imported back into
        // itself.
        Uri own = Uri.parse("content://" + app.getPackageName() + ".documents/document/x");
        // SEND_MULTIPLE: distinct content Uris of other apps only (own provider and file: left out).
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                send(Intent.ACTION_SEND_MULTIPLE, a, a, own, Uri.fromFile(new File(Docs.dir, "a.txt")), doc("gone.txt", 10))).setup();
        MainActivity activity = controller.get();
        // Five streams reduce to two: the duplicate of a, the own-provider Uri and the file: Uri
        // are dropped, while gone.txt is kept and only fails later, when it is read.
        assertShows(activity, app.getString(R.string.main_pending_files, 2));
        // A SEND of only our own document is invalid.
        controller.newIntent(send(Intent.ACTION_SEND, own));
        assertShows(activity, app.getString(R.string.add_files_invalid));
        // One saved, the unreadable one failed; its part file is gone.
        click(activity, "Travel");
        click(activity, app.getString(R.string.main_add_here));
        assertShows(activity, app.getString(R.string.main_added_files, 1, 1, 0, 0));
        assertEquals(List.of("a.txt 10"), volume("/"));
        // While a chosen folder waits, another share is refused as busy.
        click(activity, app.getString(R.string.main_add_folder));
        ShadowActivity.IntentForResult tree = shadowOf(activity).getNextStartedActivityForResult();
        doc("x/a.txt", 1);
        // The chosen folder "x" stays pending, so the SEND that follows is refused as busy.
        shadowOf(activity).receiveResult(tree.intent, Activity.RESULT_OK, new Intent().setData(DocumentsContract.buildTreeDocumentUri(DOCS, "x")));
        controller.newIntent(send(Intent.ACTION_SEND, a));
        assertShows(activity, app.getString(R.string.add_files_busy));
        // A share replayed after recreation is not redone: the user is asked to share again.
        Dispatcher.message.setValue(null);
        // Passing a saved Bundle to setup marks the activity as recreated, and the SEND it starts
        // with is treated as a replay.
        MainActivity restored = Robolectric.buildActivity(MainActivity.class, send(Intent.ACTION_SEND, a)).setup(new Bundle()).get();
        assertShows(restored, app.getString(R.string.add_files_retry));
    }

    @Test
    public void pickedFolderLandsAndAnInterruptedSelectionAsksForARetry() throws Exception {
        openVolume();
        doc("Trip/a.txt", 100);
        doc("Trip/sub/b.txt", 300);
        doc("Trip/sub/a.txt", 7);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // A tree whose root is not a folder is refused.
        click(activity, app.getString(R.string.main_add_folder));
        // A tree whose root is the file Trip/a.txt is refused as add_folder_invalid, since only a
        // folder can be added.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(DocumentsContract.buildTreeDocumentUri(DOCS, "Trip/a.txt")));
        assertShows(activity, app.getString(R.string.add_folder_invalid));
        click(activity, app.getString(R.string.main_add_folder));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(DocumentsContract.buildTreeDocumentUri(DOCS, "Trip")));
        assertShows(activity, app.getString(R.string.main_pending_folder));
        // The process dies while the folder waits: the new activity asks for the folder again.
        Bundle saved = new Bundle();
        // Saves the state of the activity holding the pending folder. Starting a new activity from
        // that bundle simulates the process dying while the folder waits.
        controller.saveInstanceState(saved);
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        assertShows(restored, app.getString(R.string.add_folder_retry));
        // The original activity still holds its selection and completes the import into "Travel".
        click(activity, "Travel");
        click(activity, app.getString(R.string.main_add_here));
        // Three files under Trip are saved, and the message shows the counts 3 and 3 with "Saved".
        assertShows(activity, app.getString(R.string.main_added_folder, 3, 3, "Saved"));
        assertEquals(List.of("Trip/"), volume("/"));
        // The folder structure is rebuilt inside the volume, and each file keeps its size: a.txt
        // 100 and sub at the top, a.txt 7 and b.txt 300 in sub.
        assertEquals(List.of("a.txt 100", "sub/"), volume("/Trip"));
        assertEquals(List.of("a.txt 7", "b.txt 300"), volume("/Trip/sub"));
    }

    /** Another app's copy of the container file (zero-padded to 30000 bytes), handed in as a VIEW attachment once locked. */
    static MainActivity viewAttachment(String name) throws Exception {
        // Locks first, because a VIEW arriving while a container is open gets attachment_busy
        // instead of a pending attachment.
        AppHolder.INSTANCE.lock(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, view(name)).setup().get();
        assertShows(activity, app.getString(R.string.main_pending_files, 1));
        return activity;
    }

    static Intent view(String name) throws Exception {
        writeContainer(name);
        // A content Uri of the fake provider, typed application/octet-stream, which
        // viewIntentChecksItsTypeAndState shows is accepted where text/plain is not.
        return new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://" + DOCS + "/" + name), "application/octet-stream").setClass(app, MainActivity.class);
    }

    static void writeContainer(String name) throws Exception {
        // Copies the first library entry's own container file. Arrays.copyOf pads it with zero
        // bytes up to 30000 when it is shorter and leaves a longer file as it is.
        byte[] bytes = java.nio.file.Files.readAllBytes(LibraryStore.INSTANCE.getEntryFile(app, (Certificate) LibraryStore.getLibrary().get(0)).toPath());
        doc(name, 0);
        java.nio.file.Files.write(new File(Docs.dir, name).toPath(), Arrays.copyOf(bytes, Math.max(bytes.length, 30000)));
    }

    @Test
    public void attachmentIsCopiedIntoTheLibraryAndOffersItsUnlock() throws Exception {
        openVolume();
        MainActivity activity = viewAttachment("Mail.vdf");
        // The latch holds the provider's open, so the copy stalls before any byte arrives and the
        // progress line shows 0 bytes.
        Docs.gate = new java.util.concurrent.CountDownLatch(1);
        click(activity, app.getString(R.string.attachment_import));
        // The status panel shows the copy's progress while the documents app is slow.
        assertShows(activity, app.getString(R.string.attachment_progress, android.text.format.Formatter.formatFileSize(app, 0L)));
        Docs.gate.countDown();
        // The unlock form of the new entry, labelled after the attachment.
        assertShows(activity, app.getString(R.string.main_unlock));
        assertEquals(2, LibraryStore.getLibrary().size());
        // The new entry is labelled after the attachment's name with ".vdf" removed, and its
        // unlock request is the current one.
        assertEquals("Mail", ((unnamed.OpenRequest) Dispatcher.currentRequest()).entry.label);
    }

    @Test
    public void attachmentSizeLimitsAndRetry() throws Exception {
        openVolume();
        MainActivity activity = viewAttachment("Mail.vdf");
        // Overwrites the attachment with 20479 zero bytes, which the import refuses as
        // attachment_unsupported.
        doc("Mail.vdf", 20479);
        click(activity, app.getString(R.string.attachment_import));
        assertShows(activity, app.getString(R.string.attachment_unsupported));
        // The attachment is kept: the retry copies it again, now declared above 640 MiB.
        Docs.declared = 700L << 20;
        click(activity, app.getString(R.string.attachment_import));
        // 640L << 20 = 671088640 bytes is the limit shown in the message. The declared 700 MiB
        // exceeds it, so nothing is copied and the library still has one entry.
        assertShows(activity, app.getString(R.string.attachment_too_large, android.text.format.Formatter.formatShortFileSize(app, 640L << 20)));
        assertEquals(1, LibraryStore.getLibrary().size());
        Docs.declared = AssetFileDescriptor.UNKNOWN_LENGTH;
        // Length reporting is reset and a real container copy is written back, so the third
        // attempt imports and offers the unlock.
        writeContainer("Mail.vdf");
        click(activity, app.getString(R.string.attachment_import));
        assertShows(activity, app.getString(R.string.main_unlock));
        assertEquals(2, LibraryStore.getLibrary().size());
    }

    @Test
    public void viewIntentChecksItsTypeAndState() throws Exception {
        openVolume();
        Uri a = doc("a.vdf", 30000);
        // While a container is open, an attachment waits for the lock.
        MainActivity open = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, a).setClass(app, MainActivity.class)).setup().get();
        assertShows(open, app.getString(R.string.attachment_busy));
        AppHolder.INSTANCE.lock(null);
        // Each of these is refused with attachment_retry and leaves no pending Uris: a text/plain
        // type, a VIEW that also carries EXTRA_STREAM, and a file: Uri.
        for (Intent bad : new Intent[]{new Intent(Intent.ACTION_VIEW).setDataAndType(a, "text/plain"),
                new Intent(Intent.ACTION_VIEW, a).putExtra(Intent.EXTRA_STREAM, a),
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(Docs.dir, "a.vdf")))}) {
            // Cleared before each attempt so that the previous refusal cannot satisfy the next
            // check.
            Dispatcher.message.setValue(null);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, bad.setClass(app, MainActivity.class)).setup().get();
            assertShows(activity, app.getString(R.string.attachment_retry));
            assertTrue(activity.viewModel().pendingUris().isEmpty());
        }
    }

    @Test
    public void documentsProviderServesTheOpenVolumeThroughItsWorker() throws Exception {
        openVolume();
        Robolectric.buildContentProvider(StorageProvider.class).create();
        // The app's documents provider answers at its package name plus ".documents"; its single
        // root is titled after the open container.
        String authority = app.getPackageName() + ".documents";
        android.content.ContentResolver resolver = app.getContentResolver();
        Cursor roots = await(() -> resolver.query(DocumentsContract.buildRootsUri(authority), null, (Bundle) null, null));
        assertTrue(roots.moveToFirst());
        assertEquals("Travel", roots.getString(roots.getColumnIndex(DocumentsContract.Root.COLUMN_TITLE)));
        String root = roots.getString(roots.getColumnIndex(DocumentsContract.Root.COLUMN_DOCUMENT_ID));
        Uri rootUri = DocumentsContract.buildDocumentUri(authority, root);
        Uri note = await(() -> DocumentsContract.createDocument(resolver, rootUri, "text/plain", "note.txt"));
        // "hello volume" is 12 bytes, so the listing below must show note.txt at 12 once the write
        // has reached the volume.
        try (FileOutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(await(() -> resolver.openFileDescriptor(note, "w")))) {
            out.write("hello volume".getBytes());
        }
        long end = System.currentTimeMillis() + 5_000;
        // The loop polls the worker's listing for up to 5 s, until the written size shows in the
        // volume.
        while (!volume("/").contains("note.txt 12") && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        Uri dir = await(() -> DocumentsContract.createDocument(resolver, rootUri, DocumentsContract.Document.MIME_TYPE_DIR, "Docs"));
        Cursor children = await(() -> resolver.query(DocumentsContract.buildChildDocumentsUri(authority, root), new String[]{"_display_name", "_size", "mime_type"}, (Bundle) null, null));
        // The provider returns only the three projected columns; each row reads as name, size, and
        // "/" for folders.
        assertEquals(3, children.getColumnCount());
        List<String> rows = new ArrayList<>();
        while (children.moveToNext()) {
            rows.add(children.getString(0) + " " + children.getLong(1) + (children.getString(2).equals(DocumentsContract.Document.MIME_TYPE_DIR) ? "/" : ""));
        }
        assertEquals(List.of("note.txt 12", "Docs 0/"), rows);
        byte[] read = new byte[64];
        int n;
        try (java.io.InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(await(() -> resolver.openFileDescriptor(note, "r")))) {
            n = in.read(read);
        }
        assertEquals("hello volume", new String(read, 0, n));
        // The rename and the delete of Docs go through the resolver, and the volume listing must
        // then hold only renamed.txt.
        Uri renamed = await(() -> DocumentsContract.renameDocument(resolver, note, "renamed.txt"));
        assertTrue(await(() -> DocumentsContract.deleteDocument(resolver, dir)));
        assertEquals(List.of("renamed.txt 12"), volume("/"));
        assertNotNull(renamed);
        // The main screen's browse button opens the root in a documents app, or says none can.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, app.getString(R.string.main_browse));
        Intent browse = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        // Browse opens the volume's root Uri with ACTION_VIEW in a documents app.
        assertEquals(DocumentsContract.buildRootUri(authority, AppHolder.lockStatus().volume.rootId), browse.getData());
        // With checkActivities on, Robolectric throws ActivityNotFoundException when nothing
        // resolves the intent, so the second click must show browse_unavailable.
        shadowOf(app).checkActivities(true);
        click(activity, app.getString(R.string.main_browse));
        assertShows(activity, app.getString(R.string.browse_unavailable));
    }

    @Test
    public void documentsProviderRefusesWhatTheVolumeCannotDo() throws Exception {
        openVolume();
        StorageProvider provider = Robolectric.buildContentProvider(StorageProvider.class).create().get();
        // Document ids take the form "<volumeId>:<path>"; the root's id ends in ":/".
        String root = AppHolder.lockStatus().volume.volumeId + ":/";
        String a = await(() -> provider.createDocument(root, "text/plain", "a.txt"));
        // A second "a.txt" is numbered; a name with a separator, a rename onto a sibling, a path of
        // another volume and the root's deletion are refused.
        assertEquals(root + "a (1).txt", await(() -> provider.createDocument(root, "text/plain", "a.txt")));
        // Each refusal must surface as FileNotFoundException, which await unwraps: "999:/" stands
        // for another volume's path.
        for (Callable<Object> refused : List.<Callable<Object>>of(() -> provider.createDocument(root, "text/plain", "x/y"),
                () -> provider.renameDocument(a, "a (1).txt"), () -> provider.queryChildDocuments("999:/", null, (String) null),
                () -> {
                    provider.deleteDocument(root);
                    return null;
                })) {
            try {
                await(refused);
                throw new AssertionError("accepted");
            } catch (FileNotFoundException expected) {
            }
        }
        // A part file being written by an import is hidden and cannot be opened.
        int id = AppHolder.lockStatus().volume.volumeId;
        // A pending import writing "/a.txt" hides it from the listing, leaving only "a (1).txt",
        // and makes it refuse to open.
        unnamed.FileImporter.pendingTask = new unnamed.PendingTask(id, new unnamed.PartFile("/a.txt", true, false));
        Cursor children = await(() -> provider.queryChildDocuments(root, null, (String) null));
        assertEquals(1, children.getCount());
        try {
            await(() -> provider.openDocument(a, "r", null));
            throw new AssertionError("opened");
        } catch (FileNotFoundException expected) {
        }
        // Locked: no root, and no document.
        AppHolder.INSTANCE.lock(null);
        assertEquals(0, provider.queryRoots(null).getCount());
        try {
            // Called directly, without await, because once locked the provider answers without a
            // worker.
            provider.queryDocument(a, null);
            throw new AssertionError("found");
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void twoAttachmentsInARowAreImportedAndAddFilesWorksAfter() throws Exception {
        openVolume();
        AppHolder.INSTANCE.lock(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, view("Mail.vdf")).setup();
        MainActivity activity = controller.get();
        // Each pass imports the shown attachment, reaches its unlock form and cancels it. The
        // first pass then delivers Note.vdf through newIntent; the null ends the loop after the
        // second import.
        for (String next : new String[]{"Note.vdf", null}) {
            click(activity, app.getString(R.string.attachment_import));
            assertShows(activity, app.getString(R.string.main_unlock));
            click(activity, app.getString(R.string.cancel));
            if (next != null) {
                controller.newIntent(view(next));
                assertShows(activity, app.getString(R.string.main_pending_files, 1));
            }
        }
        // Travel plus the two imported attachments.
        assertEquals(3, LibraryStore.getLibrary().size());
        click(activity, app.getString(R.string.main_add_files));
        // The picker still opens after both imports, so the attachment flow left nothing that
        // blocks adding files.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
