/*
 * Robolectric tests that drive MainActivity through its file transfer flows: making, saving and
 * serving an encrypted copy of picked files, exporting with read-back, backing up the library into
 * a folder, importing containers and volumes, and moving containers between the two editions
 * through EncryptedCopyProvider and EditionTransferProvider. Docs acts as a documents app over a
 * cache folder, and Peer as the other edition's transfer provider. Each test first calls
 * AppFixture.newProcess and then start, which resets the static LiveData and Docs settings so one
 * test's state does not carry into the next. The UI helpers walk the decor view for buttons and
 * fields and idle the main Looper by hand so posted work and LiveData updates run.
 */
package com.valsara.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.valsara.android.pro.dev.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppHolder;
import unnamed.Certificate;
import unnamed.LibraryStore;

/**
 * The helpers idle the main Looper explicitly after each UI step rather than relying on it to run
 * by itself.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    /**
     * Authority Docs is registered under in start; doc and the picker answers build their URIs on
     * it.
     */
    static final String DOCS = "org.example.docs";
    /**
     * Package name the edition tests install, so the package manager reports the other edition;
     * its provider is registered at PEER + ".transfer".
     */
    static final String PEER = "com.valsara.android.dev";

    /** A documents app: content://org.example.docs/.../<name> is the file <name> of its folder. */
    public static class Docs extends ContentProvider {
        /**
         * Static so the provider instance Robolectric creates and the test share one folder; start
         * sets it under the app's cache dir.
         */
        static File dir;
        /** When set, reading a document back fails, as a provider that lost it would. */
        static boolean failReads;

        static File file(Uri uri) {
            return new File(dir, uri.getLastPathSegment());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The projection is ignored: the cursor always has the display name and size columns,
            // with one row when the file exists and none otherwise.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            if (file(uri).exists()) {
                cursor.addRow(new Object[]{file(uri).getName(), file(uri).length()});
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Only reads of a file that exists fail, so an export can still create and write its
            // document and then fail at the read-back; the message "lost" comes back in the
            // incomplete-backup text.
            if (failReads && mode.equals("r") && file(uri).exists()) {
                throw new FileNotFoundException("lost");
            }
            // parseMode turns the mode string such as "r" or "w" into open flags, so the caller's
            // mode decides whether the file can be written.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Read before the method check; for createDocument it is unused, and for an unknown
            // method the empty Bundle is returned.
            Uri uri = extras.getParcelable("uri", Uri.class);
            Bundle out = new Bundle();
            // These are the method names and extras keys DocumentsContract sends through
            // ContentResolver.call for createDocument and deleteDocument.
            if (method.equals("android:createDocument")) {
                String name = extras.getString("_display_name");
                // The new document's URI follows the tree/t/document/<name> form; since file keeps
                // only the last segment, a backup of entry X.vdf lands at dir/X.vdf. A second
                // create with the same name keeps the existing file and returns the same URI.
                Uri created = Uri.parse("content://" + DOCS + "/tree/t/document/" + name);
                try {
                    file(created).createNewFile();
                } catch (java.io.IOException e) {
                    // call cannot throw a checked exception, so a failed create surfaces as a
                    // RuntimeException.
                    throw new RuntimeException(e);
                }
                out.putParcelable("uri", created);
            } else if (method.equals("android:deleteDocument")) {
                // Used when the app offers to remove a failed export; the test then waits for
                // dir/out.vdf to disappear.
                file(uri).delete();
            }
            return out;
        }

        @Override
        public String getType(Uri uri) {
            return "application/octet-stream";
        }

        /**
         * Insert, delete and update are not used by these flows and change nothing.
         */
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

    /** The other edition's transfer provider as that app serves it: its containers from a folder. */
    public static final class Peer extends Docs {
        /**
         * Reported to callers in the cursor extras under "valsara_busy"; static so a test can flip
         * it between queries.
         */
        static boolean busy;
        /**
         * Folder whose files are the other edition's containers, each named by its id.
         */
        static File files;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns come from the caller's projection, and each row supplies four values in the
            // order id, label, size and 0, so the caller must ask for exactly four columns in that
            // order. With a file named 0123456789abcdef0123456789abcdef the label is "Peer
            // 0123456789abcdef0123456789abcdef.vdf"; the edition test then expects the imported
            // label without ".vdf".
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File f : files.listFiles()) {
                cursor.addRow(new Object[]{f.getName(), "Peer " + f.getName() + ".vdf", f.length(), 0});
            }
            Bundle extras = new Bundle();
            extras.putBoolean("valsara_busy", busy);
            // The other edition is always reported as having no network access.
            extras.putBoolean("valsara_network", false);
            cursor.setExtras(extras);
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // A read that does not pass valsara_recovery=false fails the test here, since a
            // missing parameter gives null.
            assertEquals("false", uri.getQueryParameter("valsara_recovery"));
            return ParcelFileDescriptor.open(new File(files, uri.getPathSegments().get(1)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    /**
     * Polls for up to 30 seconds, idling the main Looper and sleeping 20 ms between checks so
     * background threads can progress. A timeout returns quietly; callers assert afterwards. The
     * last idle runs work posted after the condition became true.
     */
    static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins with newlines the texts AppFixture.awaitTexts returns for the activity and the given
     * parts; used in failure messages and by message.
     */
    static String screen(Activity activity, String... parts) throws Exception {
        return String.join("\n", AppFixture.awaitTexts(activity, parts));
    }

    /**
     * Depth-first, each parent before its children and children in index order, which fixes the
     * order tests index into. Visibility is checked on each view alone, so a visible child of a
     * hidden group is still collected.
     */
    static <T extends View> List<T> views(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
        return out;
    }

    /** Clicks the first enabled button with this label (a dialog's come first), once it shows. */
    static void click(Activity activity, String label) throws Exception {
        // Rescanned on each poll, since the button may appear or become enabled only after pending
        // work runs.
        Callable<Button> find = () -> {
            for (Button b : views(activity.getWindow().getDecorView(), Button.class, new ArrayList<>())) {
                if (b.getText().toString().equals(label) && b.isEnabled()) {
                    return b;
                }
            }
            return null;
        };
        idleUntil(() -> find.call() != null);
        Button button = find.call();
        // On failure the message lists the screen's texts, which shows which labels were present
        // instead.
        assertNotNull(label + " in " + screen(activity), button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills the first visible field whose hint matches; a field without a hint compares as "null".
     * It does not wait for the field to appear and throws an AssertionError when none matches.
     */
    static void type(Activity activity, String hint, String text) {
        for (EditText e : views(activity.getWindow().getDecorView(), EditText.class, new ArrayList<>())) {
            if (hint.equals(String.valueOf(e.getHint()))) {
                e.setText(text);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no field " + hint);
    }

    /** Answers the activity's last started picker as a documents app does. */
    static Intent answer(Activity activity, String action, Intent data) {
        // Started activities are taken off the queue in order and those with other actions are
        // discarded, so the queue must hold a matching intent. The started intent is returned so
        // tests can check its extras, such as EXTRA_ALLOW_MULTIPLE or EXTRA_TITLE.
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (!action.equals(started.intent.getAction()));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
        return started.intent;
    }

    /**
     * Overwrites any earlier file of the same name, which lets the refusal loop reuse volume.hc
     * for each case; the URI's last segment maps back to this file through Docs.file.
     */
    static Uri doc(String name, byte[] data) throws Exception {
        Files.write(new File(Docs.dir, name).toPath(), data);
        return Uri.parse("content://" + DOCS + "/" + name);
    }

    static MainActivity start(Application app) throws Exception {
        // These static values outlive an activity, so they are cleared before a new one is built
        // to keep a prior test's picker, pending open, message or peer listing from showing.
        unnamed.Dispatcher.INSTANCE.setCurrent(null);
        unnamed.Dispatcher.activePicker.setValue(null);
        unnamed.Dispatcher.pendingOpenState.setValue(null);
        unnamed.Dispatcher.message.setValue(null);
        unnamed.PeerEditionInfo.listing.setValue(null);
        Docs.dir = new File(app.getCacheDir(), "docs");
        Docs.dir.mkdirs();
        Docs.failReads = false;
        Robolectric.buildContentProvider(Docs.class).create(DOCS);
        // setup carries the activity through create, start and resume; the wait that follows lets
        // the library's loading finish before any clicks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> !LibraryStore.isBusy());
        return activity;
    }

    /** A container made by the app itself (MainActionTask 14), with its file. */
    static File create(Application app, String label, String password) {
        // The shift gives 8 << 20 = 8388608 for the size argument; the secret array goes into the
        // spec and a separate clone to the task, so the two do not share an array.
        byte[] secret = password.getBytes();
        new unnamed.MainActionTask(app, new unnamed.CopySpec(label, true, 8L << 20, secret, 0, true, null), secret.clone(), (byte) 14).invoke();
        // Finds the new entry by label, taking the first match if labels repeat; an AssertionError
        // names the label when none is found.
        for (Object item : LibraryStore.getLibrary()) {
            if (((Certificate) item).label.equals(label)) {
                return LibraryStore.INSTANCE.getEntryFile(app, (Certificate) item);
            }
        }
        throw new AssertionError(label);
    }

    static String message(Activity activity, int res, Object... args) throws Exception {
        // The expected text is formatted with args from the resource, so a test passing a count or
        // name checks the exact wording.
        String text = activity.getString(res, args);
        String screen = screen(activity, text);
        assertTrue(screen, screen.contains(text));
        return screen;
    }

    @Test
    public void encryptedCopyOfPickedFilesIsMadeSavedAndServed() throws Exception {
        Application app = AppFixture.newProcess();
        MainActivity activity = start(app);
        Uri a = doc("a.txt", "first file".getBytes());
        Uri b = doc("b.bin", new byte[5000]);
        // Opens the multi-file picker; the picked result below uses ClipData because more than one
        // document is returned.
        click(activity, app.getString(R.string.main_encrypted_copy));
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("", a);
        clip.addItem(new ClipData.Item(b));
        picked.setClipData(clip);
        assertTrue(answer(activity, "android.intent.action.OPEN_DOCUMENT", picked).getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // The first click opens the dialog; the second click at 275 hits the dialog's button of
        // the same label, because dialog buttons are found first.
        click(activity, app.getString(R.string.main_copy_make));
        type(activity, app.getString(R.string.main_label), "Trip");
        type(activity, app.getString(R.string.main_password), "copy-pass");
        type(activity, app.getString(R.string.main_password_confirm), "copy-pass");
        click(activity, app.getString(R.string.main_copy_make));
        // The copy is built off the main thread, so the test waits for the view model to publish
        // the finished file.
        idleUntil(() -> activity.viewModel().exportedFile.getValue() != null);
        File copy = (File) activity.viewModel().exportedFile.getValue();
        assertEquals("Trip.vdf", copy.getName());
        // The copy opens with its password and holds the picked files.
        java.util.concurrent.FutureTask<List> listed = new java.util.concurrent.FutureTask<>(() -> (List) unnamed.CopyHelper.processEntries(app, copy,
                "copy-pass".getBytes(), false, w -> {
                    try {
                        return ((unnamed.RootWorker) w).listEntries("/");
                    } catch (java.io.IOException e) {
                        throw new AssertionError(e);
                    }
                }));
        // Listing runs on its own thread while this thread keeps idling the main Looper, so
        // anything the work posts there can run.
        new Thread(listed).start();
        idleUntil(listed::isDone);
        List<String> names = new ArrayList<>();
        for (Object entry : listed.get()) {
            names.add(((unnamed.FileEntry) entry).name);
        }
        assertEquals(java.util.Set.of("a.txt", "b.bin"), new java.util.HashSet<>(names));
        click(activity, app.getString(R.string.main_copy_save));
        // Saving writes to Docs' saved.vdf and reads it back; export_verified appears only after
        // that, and the bytes must match the copy exactly.
        answer(activity, "android.intent.action.CREATE_DOCUMENT", new Intent().setData(Uri.parse("content://" + DOCS + "/saved.vdf")));
        message(activity, R.string.export_verified);
        assertArrayEquals(Files.readAllBytes(copy.toPath()), Files.readAllBytes(new File(Docs.dir, "saved.vdf").toPath()));

        // The provider serves the published copy read-only, by its folder and name under "ready".
        ContentProvider provider = Robolectric.buildContentProvider(EncryptedCopyProvider.class).create(app.getPackageName() + ".copy").get();
        // The served path is the copy's folder name, then its file name; the provider is expected
        // to resolve it under its ready folder.
        Uri served = Uri.parse("content://" + app.getPackageName() + ".copy/" + copy.getParentFile().getName() + "/Trip.vdf");
        Cursor cursor = provider.query(served, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        // With a null projection column 0 is the display name and column 1 the size.
        assertEquals("Trip.vdf", cursor.getString(0));
        assertEquals(copy.length(), cursor.getLong(1));
        try (ParcelFileDescriptor.AutoCloseInputStream in = new ParcelFileDescriptor.AutoCloseInputStream(provider.openFile(served, "r"))) {
            assertArrayEquals(Files.readAllBytes(copy.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void exportWithReadBackAndBackupOfTheLibrary() throws Exception {
        Application app = AppFixture.newProcess();
        MainActivity activity = start(app);
        // Travel is created first; the export's suggested title below is Travel.vdf, and the
        // backup must then write both entries.
        File travel = create(app, "Travel", "pw-travel");
        File work = create(app, "Work", "pw-work");
        click(activity, app.getString(R.string.main_export));
        Intent started = answer(activity, "android.intent.action.CREATE_DOCUMENT", new Intent().setData(Uri.parse("content://" + DOCS + "/out.vdf")));
        assertEquals("Travel.vdf", started.getStringExtra(Intent.EXTRA_TITLE));
        message(activity, R.string.export_verified);
        assertArrayEquals(Files.readAllBytes(travel.toPath()), Files.readAllBytes(new File(Docs.dir, "out.vdf").toPath()));

        click(activity, app.getString(R.string.main_backup));
        // The tree answer makes each entry go through Docs.call createDocument, so Work's file
        // ends up at Docs.dir under its own file name.
        answer(activity, "android.intent.action.OPEN_DOCUMENT_TREE", new Intent().setData(Uri.parse("content://" + DOCS + "/tree/t")));
        message(activity, R.string.library_export_count, 2);
        assertArrayEquals(Files.readAllBytes(work.toPath()), Files.readAllBytes(new File(Docs.dir, work.getName()).toPath()));
    }

    @Test
    public void importPickedContainerAndVeraCryptVolume() throws Exception {
        Application app = AppFixture.newProcess();
        MainActivity activity = start(app);
        // The library already holds Travel, so a successful import raises the count to 2 and the
        // volume import to 3.
        byte[] container = Files.readAllBytes(create(app, "Travel", "pw-travel").toPath());
        Uri picked = doc("travel.vdf", container);
        click(activity, app.getString(R.string.main_import));
        answer(activity, "android.intent.action.OPEN_DOCUMENT", new Intent().setData(picked));
        message(activity, R.string.imported);
        assertEquals(2, LibraryStore.getLibrary().size());

        Uri volume = doc("volume.hc", container);
        click(activity, app.getString(R.string.main_veracrypt));
        answer(activity, "android.intent.action.OPEN_DOCUMENT", new Intent().setData(volume));
        // The digest is the lowercase hex SHA-256 of the picked bytes, which the import checks
        // before accepting the volume.
        type(activity, app.getString(R.string.main_digest), HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(container)));
        type(activity, app.getString(R.string.main_password), "pw-travel");
        click(activity, app.getString(R.string.main_import));
        message(activity, R.string.veracrypt_imported);
        assertEquals(3, LibraryStore.getLibrary().size());
    }

    @Test
    public void editionTransferBetweenTheTwoEditions() throws Exception {
        Application app = AppFixture.newProcess();
        PackageInfo info = new PackageInfo();
        info.packageName = PEER;
        // Installing the package lets the package manager report the other edition, which the
        // activity built below detects on resume.
        shadowOf(app.getPackageManager()).installPackage(info);
        File peerDir = new File(app.getCacheDir(), "peer");
        peerDir.mkdirs();
        MainActivity activity = start(app);
        byte[] container = Files.readAllBytes(create(app, "Travel", "pw-travel").toPath());
        String id = "0123456789abcdef0123456789abcdef";
        Peer.busy = false;
        Files.write(new File(peerDir, id).toPath(), container);
        Peer.files = peerDir;
        Robolectric.buildContentProvider(Peer.class).create(PEER + ".transfer");

        // Resuming finds the other edition: the notice shows once; opening it fails while it has no launcher.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String peer = app.getString(R.string.peer_edition_name);
        click(activity, app.getString(R.string.accept));
        message(activity, R.string.peer_open_failed, peer);
        // The notice's acceptance is remembered in the "ui" preferences under
        // editionTransitionNotice.
        assertTrue(app.getSharedPreferences("ui", 0).getBoolean("editionTransitionNotice", false));

        click(activity, app.getString(R.string.main_peer_import, peer));
        message(activity, R.string.import_from_peer_warning, peer);
        click(activity, app.getString(R.string.main_import));
        message(activity, R.string.imported);
        List<String> labels = new ArrayList<>();
        for (Object item : LibraryStore.getLibrary()) {
            labels.add(((Certificate) item).label);
        }
        assertTrue(labels.toString(), labels.contains("Peer " + id));

        // This edition's provider streams a container to the other one, read-only.
        ContentProvider provider = Robolectric.buildContentProvider(EditionTransferProvider.class).create(app.getPackageName() + ".transfer").get();
        Certificate travel = (Certificate) LibraryStore.getLibrary().get(0);
        Uri uri = Uri.parse("content://" + app.getPackageName() + ".transfer/containers/" + travel.id);
        // The provider returns a pipe; the reader runs on its own thread while the main Looper is
        // idled, so the writing side can make progress.
        ParcelFileDescriptor pipe = provider.openFile(uri, "r");
        java.util.concurrent.FutureTask<byte[]> read = new java.util.concurrent.FutureTask<>(() -> {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            new ParcelFileDescriptor.AutoCloseInputStream(pipe).transferTo(bytes);
            return bytes.toByteArray();
        });
        new Thread(read).start();
        idleUntil(read::isDone);
        byte[] streamed = read.get();
        assertArrayEquals(Files.readAllBytes(LibraryStore.INSTANCE.getEntryFile(app, travel).toPath()), streamed);
        // Streaming to the other edition must leave no lock status message behind.
        assertNull(AppHolder.lockStatus().message);
    }

    @Test
    public void encryptedCopyRefusesBadInputAndItsProviderServesOnlyPublishedCopies() throws Exception {
        Application app = AppFixture.newProcess();
        MainActivity activity = start(app);
        unnamed.ActivityState2 model = activity.viewModel();
        List<Uri> many = new ArrayList<>();
        // 101 one-byte files, f0 to f100; the first case passes all of them with the label Trip,
        // the second one file with the label .hidden, and each must fail.
        for (int i = 0; i < 101; i++) {
            many.add(doc("f" + i, new byte[]{(byte) i}));
        }
        for (Object[] input : new Object[][]{{many, "Trip"}, {many.subList(0, 1), ".hidden"}}) {
            assertTrue(unnamed.ActivityState2.addFiles(model, (List) input[0], true, false, 0));
            new unnamed.ContainerJob(model, activity, input[1], unnamed.LiveValueFactory.create("pw"), unnamed.LiveValueFactory.create("pw"), (byte) 0).invoke();
            // fileName is cleared at the end of each round, so this wait only ends on the new
            // round's result.
            idleUntil(() -> model.fileName.getValue() != null);
            assertTrue(String.valueOf(model.fileName.getValue()), ((String) model.fileName.getValue()).startsWith("Encrypted copy failed"));
            assertNull(model.exportedFile.getValue());
            assertFalse(model.isBusy());
            model.fileName.setValue(null);
        }

        // Only ready/<folder>/<name> is served, read-only.
        File ready = new File(app.getCacheDir(), "encrypted-copy/ready/f1");
        ready.mkdirs();
        Files.write(new File(ready, "Copy.vdf").toPath(), new byte[3]);
        new File(app.getCacheDir(), "encrypted-copy/building/f2").mkdirs();
        Files.write(new File(app.getCacheDir(), "encrypted-copy/building/f2/Half.vdf").toPath(), new byte[3]);
        ContentProvider provider = Robolectric.buildContentProvider(EncryptedCopyProvider.class).create(app.getPackageName() + ".copy").get();
        String base = "content://" + app.getPackageName() + ".copy/";
        assertEquals("application/octet-stream", provider.getType(Uri.parse(base + "f1/Copy.vdf")));
        // Each path is refused the same way: a step up out of a folder, a bare folder, a copy
        // under building, a path one level too deep, and a step up into building. Each gives no
        // type, an empty cursor and FileNotFoundException on open.
        for (String path : new String[]{"f1/..", "f1", "f2/Half.vdf", "f1/Copy.vdf/x", "../building/f2/Half.vdf"}) {
            Uri uri = Uri.parse(base + path);
            assertNull(path, provider.getType(uri));
            assertEquals(path, 0, provider.query(uri, null, null, null, null).getCount());
            assertThrows(FileNotFoundException.class, () -> provider.openFile(uri, "r"));
        }
        // Even a served copy cannot be opened for writing.
        assertThrows(FileNotFoundException.class, () -> provider.openFile(Uri.parse(base + "f1/Copy.vdf"), "w"));
        // Requested columns are honoured: SIZE gives the length 3 and an unknown column comes back
        // null.
        Cursor sized = provider.query(Uri.parse(base + "f1/Copy.vdf"), new String[]{OpenableColumns.SIZE, "other"}, null, null, null);
        assertTrue(sized.moveToFirst());
        assertEquals(3L, sized.getLong(0));
        assertTrue(sized.isNull(1));
    }

    @Test
    public void failedExportOffersRemovalAndBackupStopsAtAnUnverifiedCopy() throws Exception {
        Application app = AppFixture.newProcess();
        // The library is written before start so the export has an entry to offer.
        AppFixture.writeLibrary(app);
        MainActivity activity = start(app);
        // Set after start, because start resets failReads to false.
        Docs.failReads = true;
        click(activity, app.getString(R.string.main_export));
        answer(activity, "android.intent.action.CREATE_DOCUMENT", new Intent().setData(Uri.parse("content://" + DOCS + "/out.vdf")));
        message(activity, R.string.export_failed, "out.vdf");
        // The failed export leaves its document behind until the user picks delete, which goes
        // through Docs.call deleteDocument.
        assertTrue(new File(Docs.dir, "out.vdf").exists());
        click(activity, app.getString(R.string.main_delete));
        idleUntil(() -> !new File(Docs.dir, "out.vdf").exists());
        assertFalse(new File(Docs.dir, "out.vdf").exists());

        // A backup stops at the first copy that cannot be read back.
        click(activity, app.getString(R.string.main_backup));
        answer(activity, "android.intent.action.OPEN_DOCUMENT_TREE", new Intent().setData(Uri.parse("content://" + DOCS + "/tree/t")));
        // The incomplete-backup text carries "lost", the message of the read failure Docs.openFile
        // throws.
        message(activity, R.string.library_export_incomplete, "lost");
    }

    @Test
    public void importRefusalsLeaveNoStagingBehind() throws Exception {
        Application app = AppFixture.newProcess();
        MainActivity activity = start(app);
        click(activity, app.getString(R.string.main_import));
        // A document under this app's own .documents authority is refused as an import source.
        answer(activity, "android.intent.action.OPEN_DOCUMENT", new Intent().setData(Uri.parse("content://" + app.getPackageName() + ".documents/document/x")));
        message(activity, R.string.import_own);

        byte[] container = Files.readAllBytes(create(app, "Travel", "pw-travel").toPath());
        byte[] other = new byte[65536];
        String digest = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(container));
        // Each case gives the volume bytes, the typed digest, the password and the message
        // expected; the third case is 65536 zero bytes with their true digest, and the last a
        // 129-character password.
        Object[][] cases = {
                {container, "00".repeat(32), "pw-travel", R.string.veracrypt_digest_mismatch},
                {container, digest, "wrong", R.string.veracrypt_source_refused},
                {other, HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(other)), "pw", R.string.veracrypt_source_unsupported},
                {container, digest, "x".repeat(129), R.string.veracrypt_password_invalid}};
        for (Object[] c : cases) {
            Uri volume = doc("volume.hc", (byte[]) c[0]);
            click(activity, app.getString(R.string.main_veracrypt));
            answer(activity, "android.intent.action.OPEN_DOCUMENT", new Intent().setData(volume));
            type(activity, app.getString(R.string.main_digest), (String) c[1]);
            type(activity, app.getString(R.string.main_password), (String) c[2]);
            click(activity, app.getString(R.string.main_import));
            message(activity, (Integer) c[3]);
            // Cleared between cases so the next message wait cannot match the previous case's
            // text.
            unnamed.Dispatcher.INSTANCE.setCurrent(null);
            unnamed.Dispatcher.message.setValue(null);
        }
        // Only Travel remains, and the containers folder holds just its one file, so no refused
        // import left anything staged there.
        assertEquals(1, LibraryStore.getLibrary().size());
        assertEquals(List.of(new File(app.getNoBackupFilesDir(), "containers").list()).toString(), 1, new File(app.getNoBackupFilesDir(), "containers").list().length);
    }

    @Test
    public void transferProviderRefusalsAndBusyStates() throws Exception {
        Application app = AppFixture.newProcess();
        PackageInfo info = new PackageInfo();
        info.packageName = PEER;
        shadowOf(app.getPackageManager()).installPackage(info);
        Peer.files = new File(app.getCacheDir(), "peer");
        Peer.files.mkdirs();
        // A 64 KiB container on the other edition's side, so the import has something to list.
        Files.write(new File(Peer.files, "0123456789abcdef0123456789abcdef").toPath(), new byte[65536]);
        Peer.busy = false;
        Robolectric.buildContentProvider(Peer.class).create(PEER + ".transfer");
        MainActivity activity = start(app);
        create(app, "Travel", "pw-travel");
        String peer = app.getString(R.string.peer_edition_name);
        // Declining the notice lets the test reach the import button; busy is set only afterwards
        // so the import meets a busy other edition.
        click(activity, app.getString(R.string.decline));
        Peer.busy = true;
        click(activity, app.getString(R.string.main_peer_import, peer));
        click(activity, app.getString(R.string.main_import));
        message(activity, R.string.peer_busy, peer);

        String authority = app.getPackageName() + ".transfer";
        ContentProvider provider = Robolectric.buildContentProvider(EditionTransferProvider.class).create(authority).get();
        Certificate travel = (Certificate) LibraryStore.getLibrary().get(0);
        Uri item = Uri.parse("content://" + authority + "/containers/" + travel.id);
        assertEquals("application/octet-stream", provider.getType(item));
        // A single container is a plain byte stream, while the containers collection has a cursor
        // dir type.
        assertEquals("vnd.android.cursor.dir/vnd.valsara.container", provider.getType(Uri.parse("content://" + authority + "/containers")));
        assertThrows(FileNotFoundException.class, () -> provider.openFile(item, "rw"));
        // Ids are matched case-sensitively, so the uppercase form of a real id opens nothing.
        assertThrows(FileNotFoundException.class, () -> provider.openFile(Uri.parse("content://" + authority + "/containers/" + travel.id.toUpperCase()), "r"));
        // A path outside containers is refused with FileNotFoundException rather than an empty
        // cursor.
        assertThrows(FileNotFoundException.class, () -> provider.query(Uri.parse("content://" + authority + "/other"), null, null, null, null));
        assertEquals(0, provider.query(Uri.parse("content://" + authority + "/containers/" + "0".repeat(32)), null, null, null, null).getCount());
        // While a job runs this edition says it is busy.
        assertFalse(provider.query(item, null, null, null, null).getExtras().getBoolean("valsara_busy"));
        AppHolder.execute("job", null, () -> {
            // Inside a running job the same query reports valsara_busy as true.
            assertTrue(provider.query(item, null, null, null, null).getExtras().getBoolean("valsara_busy"));
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Another app's first query, and its first read, right after this app's process starts see the library. */
    @Test
    public void transferProviderServesTheLibraryRightAfterTheProcessStarts() throws Exception {
        Application app = AppFixture.newProcess();
        String one = "0123456789abcdef0123456789abcdef";
        String two = "fedcba9876543210fedcba9876543210";
        File dir = app.getNoBackupFilesDir();
        AppFixture.write(new File(dir, "containers/" + one + ".vdf"), "container one");
        AppFixture.write(new File(dir, "containers/" + two + ".vdf"), "container two");
        AppFixture.write(new File(dir, "library.json"), "{\"version\":1,\"entries\":[{\"id\":\"" + one + "\",\"label\":\"Travel\",\"file\":\"" + one
                + ".vdf\"},{\"id\":\"" + two + "\",\"label\":\"Work\",\"file\":\"" + two + ".vdf\"}]}");
        String authority = app.getPackageName() + ".transfer";
        // The in-memory library is emptied, so the two rows must come from library.json and the
        // files on disk.
        LibraryStore.libraryState.setValue(List.of());
        ContentProvider provider = Robolectric.buildContentProvider(EditionTransferProvider.class).create(authority).get();
        assertEquals(2, provider.query(Uri.parse("content://" + authority + "/containers"), null, null, null, null).getCount());

        // The next start: the first read of a listed container serves its bytes.
        AppFixture.newProcess();
        LibraryStore.libraryState.setValue(List.of());
        ParcelFileDescriptor pipe = Robolectric.buildContentProvider(EditionTransferProvider.class).create(authority).get()
                .openFile(Uri.parse("content://" + authority + "/containers/" + one), "r");
        java.util.concurrent.FutureTask<String> read = new java.util.concurrent.FutureTask<>(() -> {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            new ParcelFileDescriptor.AutoCloseInputStream(pipe).transferTo(bytes);
            return bytes.toString();
        });
        new Thread(read).start();
        idleUntil(read::isDone);
        // The pipe carries the file's exact contents, here the text written for the first id.
        assertEquals("container one", read.get());
    }

    @Test
    public void encryptedCopyDialogGeneratesOneCodeIntoBothPasswordFields() throws Exception {
        Application app = AppFixture.newProcess();
        MainActivity activity = start(app);
        click(activity, app.getString(R.string.main_encrypted_copy));
        answer(activity, "android.intent.action.OPEN_DOCUMENT", new Intent().setData(doc("a.txt", "x".getBytes())));
        click(activity, app.getString(R.string.main_copy_make));
        type(activity, app.getString(R.string.main_label), "Trip");
        // Generates one code and places it in both password fields.
        click(activity, app.getString(R.string.main_generate_code));
        // Label, password and confirmation: both password fields show the same code.
        List<EditText> fields = views(activity.getWindow().getDecorView(), EditText.class, new ArrayList<>());
        String code = fields.get(1).getText().toString();
        // Four groups of five characters from A to Z, a to z and 2 to 9, joined by hyphens, for
        // example abcde-FGHJK-23456-789ab; fields are in view order: label, password,
        // confirmation.
        assertTrue(code, code.matches("[A-Za-z2-9]{5}(-[A-Za-z2-9]{5}){3}"));
        assertEquals(code, fields.get(2).getText().toString());
    }
}
