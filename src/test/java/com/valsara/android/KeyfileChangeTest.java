/*
 * These Robolectric tests drive MainActivity with the screen helpers from ContainersTest to change
 * a container's keyfile or upgrade an older container, then check library entries, dialog messages
 * and container modes. The change helper fills the manage dialog's change form and waits until no
 * request is current and the lock state is Locked. The open helper unlocks and reports whether the
 * state reached Open. AppHolder, Dispatcher and LibraryStore are static, so their state carries
 * across tests unless it is reset after each one.
 */
package com.valsara.android;

import static com.valsara.android.ContainersTest.PW;
import static com.valsara.android.ContainersTest.await;
import static com.valsara.android.ContainersTest.click;
import static com.valsara.android.ContainersTest.clickInRow;
import static com.valsara.android.ContainersTest.labelled;
import static com.valsara.android.ContainersTest.screen;
import static com.valsara.android.ContainersTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.valsara.android.pro.dev.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppHolder;
import unnamed.CaptureHelper;
import unnamed.Certificate;
import unnamed.CommandReply;
import unnamed.ContainerMode;
import unnamed.Dispatcher;
import unnamed.LibraryStore;
import unnamed.LockState;
import unnamed.RequestBuilder;
import unnamed.RootWorker;

/** Changing a container's keyfile and upgrading an older container from the main screen's manage dialog. */
@RunWith(RobolectricTestRunner.class)
public class KeyfileChangeTest {
    @org.junit.After
    public void lockAndClear() {
        // Uses a new ContainersTest instance so both test classes reset the same static state in
        // the same way.
        new ContainersTest().lockAndClear();
    }

    /**
     * Puts the file in the activity's cache dir. A null text writes nothing, so the file may not
     * exist, which gives the "lost" keyfile; an empty text writes a zero-byte file.
     */
    static File keyfile(Activity a, String name, String text) throws Exception {
        File file = new File(a.getCacheDir(), name);
        if (text != null) {
            Files.write(file.toPath(), text.getBytes());
        }
        return file;
    }

    /** Clicks the keyfile button and answers its picker with file, as a documents app does. */
    static void pick(MainActivity a, String button, File file) {
        click(a, button);
        ShadowActivity.IntentForResult started;
        // Other activities, such as a permission request, may have been started first, so entries
        // are skipped until the document picker's OPEN_DOCUMENT intent comes up.
        do {
            started = shadowOf(a).getNextStartedActivityForResult();
        } while (!"android.intent.action.OPEN_DOCUMENT".equals(started.intent.getAction()));
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Running the main looper lets the activity handle the picked file before the next step
        // touches the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The manage dialog's change: current password, then keyfiles (null: none picked); waits for the dialog to go. */
    static void change(MainActivity a, String label, File current, File fresh) throws InterruptedException {
        // Starts from a locked container; the wait below expects Locked again once the change
        // request has finished.
        AppHolder.INSTANCE.lock(null);
        clickInRow(a, label, a.getString(R.string.main_manage));
        click(a, a.getString(R.string.main_change_password));
        type(a, a.getString(R.string.main_password), PW);
        if (current != null) {
            pick(a, a.getString(R.string.main_keyfile), current);
        }
        if (fresh != null) {
            pick(a, a.getString(R.string.main_keyfile_new), fresh);
        }
        // Clearing the message means the tests see only what this change reports, for example
        // keyfile_unavailable when the current keyfile is missing.
        Dispatcher.message.setValue(null);
        click(a, a.getString(R.string.main_change_password));
        assertTrue(await(() -> Dispatcher.currentRequest() == null && AppHolder.lockStatus().state == LockState.Locked));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The open dialog with the password and keyfile (null: none); true when the container opened. */
    static boolean open(MainActivity a, String label, File key) throws InterruptedException {
        AppHolder.INSTANCE.lock(null);
        Dispatcher.INSTANCE.setCurrent(null);
        clickInRow(a, label, a.getString(R.string.main_open));
        ContainersTest.answerPermission(a);
        if (key != null) {
            pick(a, a.getString(R.string.main_keyfile), key);
        }
        type(a, a.getString(R.string.main_password), PW);
        // A snapshot of the status object, so a failed unlock counts as finished only when a new
        // Locked status appears that carries a message, or when the dispatcher has one.
        Object before = AppHolder.lockStatus();
        Dispatcher.message.setValue(null);
        click(a, a.getString(R.string.main_unlock));
        assertTrue(await(() -> AppHolder.lockStatus().state == LockState.Open || AppHolder.lockStatus() != before
                && AppHolder.lockStatus().state == LockState.Locked && (AppHolder.lockStatus().message != null || Dispatcher.message.getValue() != null)));
        return AppHolder.lockStatus().state == LockState.Open;
    }

    @Test
    public void keyfileAddedChangedAndRemovedFromManageDialog_unlockNeedsTheNewOne() throws Exception {
        MainActivity a = ContainersTest.withContainer();
        File one = keyfile(a, "one.key", "first keyfile\n"), two = keyfile(a, "two.key", "second keyfile");
        // Adds keyfile one where there was none. The library goes from its single entry to two
        // here, and it holds four after the third change below.
        change(a, "Travel", null, one);
        assertEquals(2, LibraryStore.getLibrary().size());
        assertTrue(!open(a, "Travel", null));
        // The screen text is the failure message, so a failed assertion shows what was on screen.
        assertTrue(screen(a), screen(a).contains(a.getString(R.string.keyfile_password_invalid)));
        assertTrue(open(a, "Travel", one));

        // Replacing the keyfile requires the current keyfile, one, to be picked together with the
        // new one.
        change(a, "Travel", one, two);
        assertTrue(!open(a, "Travel", one));
        assertTrue(open(a, "Travel", two));

        change(a, "Travel", two, null);
        assertEquals(4, LibraryStore.getLibrary().size());
        assertTrue(open(a, "Travel", null));
    }

    @Test
    public void olderContainerUpgradedFromDialog_oldFileKeptAsBackupEntry() throws Exception {
        Application app = AppFixture.newProcess();
        File dir = new File(app.getNoBackupFilesDir(), "containers"), image = new File(app.getCacheDir(), "image");
        dir.mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(image, "rw")) {
            // 16L << 20 gives a 16 MiB image file.
            f.setLength(16L << 20);
        }
        // The stand-in's own create, asked for its older format (header version 0).
        RootWorker worker = CaptureHelper.startWorker(app, "create", image.getPath(), new File(dir, "old.vdf").getPath(), "0");
        RequestBuilder request = new RequestBuilder(100);
        request.putInt(0);
        request.putFlag(1);
        request.putBytePair(PW.getBytes(), null);
        request.putString("");
        worker.sendRequest(request, 60L, new CommandReply((byte) 4));
        // The worker is stopped before the activity starts. The activity then lists old.vdf from
        // the containers dir under the recovered label.
        worker.stopAndWait(null);

        MainActivity a = ContainersTest.start(new Intent());
        String label = a.getString(R.string.recovered_label);
        Certificate old = labelled(label);
        assertEquals(ContainerMode.LEGACY, LibraryStore.INSTANCE.getEntryState(a, old));
        clickInRow(a, label, a.getString(R.string.main_manage));
        click(a, a.getString(R.string.main_change_password));
        assertTrue(screen(a), screen(a).contains(a.getString(R.string.upgrade_encryption)));
        type(a, a.getString(R.string.main_password), PW);
        click(a, a.getString(R.string.main_change_password));
        // Upgrading adds an entry, so the library holds two when the upgrade is done.
        assertTrue(await(() -> LibraryStore.getLibrary().size() == 2 && AppHolder.lockStatus().state == LockState.Locked));

        // The backup is whichever of the two entries is not the upgraded one. This relies on there
        // being exactly two entries.
        Certificate upgraded = labelled(label), backup = (Certificate) LibraryStore.getLibrary().get(LibraryStore.getLibrary().get(0) == upgraded ? 1 : 0);
        assertTrue(backup.label, backup.label.startsWith(a.getString(R.string.backup_label, label)));
        assertEquals(ContainerMode.PASSWORD_ONLY, LibraryStore.INSTANCE.getEntryState(a, upgraded));
        // The backup entry keeps the old file and stays LEGACY, while the upgraded entry is now
        // PASSWORD_ONLY.
        assertEquals(old.fileName, backup.fileName);
        assertEquals(ContainerMode.LEGACY, LibraryStore.INSTANCE.getEntryState(a, backup));
        assertTrue(open(a, label, null));
    }

    @Test
    public void unreadableKeyfilesGiveUnavailableOrUnverified_wrongCurrentKeyfileKeepsTheOld() throws Exception {
        MainActivity a = ContainersTest.withContainer();
        // The three keyfiles are missing (never written), empty (zero bytes), and one with
        // content.
        File lost = keyfile(a, "lost.key", null), empty = keyfile(a, "empty.key", ""), one = keyfile(a, "one.key", "first");
        change(a, "Travel", lost, null);
        assertEquals(a.getString(R.string.keyfile_unavailable), Dispatcher.message.getValue());
        change(a, "Travel", null, empty);
        // An empty new keyfile reports two messages joined by a single space.
        assertEquals(a.getString(R.string.keyfile_unavailable) + " " + a.getString(R.string.keyfile_unverified), Dispatcher.message.getValue());
        // Naming one as the current keyfile when the container has none fails with
        // password_invalid, which is wrapped in the keyfile_retained message.
        change(a, "Travel", one, one);
        assertEquals(a.getString(R.string.keyfile_retained, a.getString(R.string.keyfile_password_invalid)), Dispatcher.message.getValue());
        // None of the three changes added an entry.
        assertEquals(1, LibraryStore.getLibrary().size());

        assertTrue(!open(a, "Travel", lost));
        // open returns once the status changes; the dispatcher's message may come later, so it is
        // awaited separately.
        assertTrue(await(() -> a.getString(R.string.keyfile_unavailable).equals(Dispatcher.message.getValue())));
        // The password alone still opens the container, which shows that the keyfile never
        // changed.
        assertTrue(open(a, "Travel", null));
    }
}
