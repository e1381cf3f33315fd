/*
 * Drives the container jobs end to end under Robolectric through MainActivity, the way a user
 * would. The helpers find buttons by their text and fields by their hint, type into them and click
 * them, and idle the main looper before and after each step so that posted work runs. They then
 * poll shared static state until a job settles: LibraryStore's library, AppHolder's lock status,
 * and Dispatcher's message and current request. Each test starts with AppFixture.newProcess, and
 * most then create one container "Travel" through the create dialog before testing unlock, lock,
 * rename, delete, password change or the start-up rescan. lockAndClear runs after every test
 * because this state is static and outlives each activity.
 */
package com.valsara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.valsara.android.pro.dev.R;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppHolder;
import unnamed.Certificate;
import unnamed.Dispatcher;
import unnamed.LibraryStore;
import unnamed.LockState;

/** The container jobs as the main screen and the intents reach them. */
@RunWith(RobolectricTestRunner.class)
public class ContainersTest {
    /**
     * The password for every container these tests create; a wrong password is tried only as the
     * literal "wrong".
     */
    static final String PW = "correct horse";

    /**
     * The Dispatcher values are static LiveData. A message or request left over from one test
     * would satisfy the next test's await at once, so each test locks any open volume and clears
     * them afterwards.
     */
    @org.junit.After
    public void lockAndClear() {
        AppHolder.INSTANCE.lock(null);
        Dispatcher.current.setValue(null);
        Dispatcher.pendingOpenState.setValue(null);
        Dispatcher.message.setValue(null);
    }

    /**
     * Polls every 20 ms for up to 30 s, idling the main looper before each check so queued
     * callbacks and LiveData updates run first. It returns false on timeout rather than throwing,
     * so callers wrap it in assertTrue.
     */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Depth-first search for the first view of the given type whose own visibility is VISIBLE and
     * whose text equals text. An EditText is matched by its hint instead, so input fields are
     * found by their placeholder, and hidden or gone controls never match.
     */
    static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE && text.contentEquals(view instanceof EditText
                ? ((EditText) view).getHint() : ((android.widget.TextView) view).getText())) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Used both as the failure message of assertions and as the text searched by contains checks.
     */
    static String screen(MainActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return String.join("\n", AppFixture.texts(a.getWindow().getDecorView()));
    }

    /**
     * Fails with the whole screen dump if no visible button has this text, and fails if the button
     * is disabled, so a click never silently does nothing.
     */
    static void click(MainActivity a, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        Button button = find(a.getWindow().getDecorView(), Button.class, text);
        assertNotNull(text + " in\n" + screen(a), button);
        assertTrue(text + " enabled", button.isEnabled());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(MainActivity a, String hint, String value) {
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = find(a.getWindow().getDecorView(), EditText.class, hint);
        assertNotNull(hint + " in\n" + screen(a), field);
        field.setText(value);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() runs the activity through create, start and resume. The wait for LibraryStore to
     * stop being busy lets the start-up library load or rescan finish before a test reads the
     * library.
     */
    static MainActivity start(Intent intent) throws InterruptedException {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(await(() -> !LibraryStore.isBusy()));
        return a;
    }

    /** The create dialog from the main screen, filled and confirmed; waits for the job's end. */
    static void create(MainActivity a, String label, String size) throws InterruptedException {
        click(a, a.getString(R.string.main_create));
        type(a, a.getString(R.string.main_label), label);
        type(a, a.getString(R.string.main_password), PW);
        type(a, a.getString(R.string.main_size_mib), size);
        // The library is compared by reference below. The wait ends when LibraryStore publishes a
        // new list (the create succeeded) or a message appears (it was refused), and the lock
        // state is back to Locked.
        Object before = LibraryStore.getLibrary();
        // Cleared first so that a message from an earlier create cannot end this wait before the
        // new job has run.
        Dispatcher.message.setValue(null);
        click(a, a.getString(R.string.main_create_confirm));
        assertTrue(await(() -> (LibraryStore.getLibrary() != before || Dispatcher.message.getValue() != null)
                && AppHolder.lockStatus().state == LockState.Locked));
    }

    /** Answers the notification permission request, if one is pending, as the system does. */
    static void answerPermission(MainActivity a) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        if (asked != null) {
            // -1 is PackageManager.PERMISSION_DENIED, so the request is answered as refused and
            // the unlock flow must go on without notifications.
            a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void unlockInDialog(MainActivity a, String password, String button) throws InterruptedException {
        answerPermission(a);
        type(a, a.getString(R.string.main_password), password);
        // Lock statuses are compared by reference. The wait ends on any new status that is not
        // Unlocking, which covers a wrong password (back to Locked) as well as success (Open).
        Object before = AppHolder.lockStatus();
        click(a, button);
        assertTrue(await(() -> AppHolder.lockStatus() != before && AppHolder.lockStatus().state != LockState.Unlocking));
    }

    /** Delivers a broadcast to LockReceiver as the system does (the manifest's receivers are not registered here). */
    static void broadcast(Application app, Intent intent) throws Exception {
        // Only intents aimed at LockReceiver are accepted. The PendingResult lets onReceive use
        // goAsync, and its future completes only when the result is finished, so a receiver that
        // never finishes fails here with a timeout after 10 s.
        assertEquals(LockReceiver.class.getName(), intent.getComponent().getClassName());
        LockReceiver receiver = new LockReceiver();
        android.content.BroadcastReceiver.PendingResult pending =
                new android.content.BroadcastReceiver.PendingResult(0, null, null, 0, false, false, null, 0, 0);
        receiver.setPendingResult(pending);
        receiver.onReceive(app, intent);
        shadowOf(pending).getFuture().get(10, java.util.concurrent.TimeUnit.SECONDS);
    }

    /**
     * A fresh process showing one 16 MiB container labelled "Travel"; several tests start from
     * this state.
     */
    static MainActivity withContainer() throws Exception {
        AppFixture.newProcess();
        MainActivity a = start(new Intent());
        create(a, "Travel", "16");
        assertEquals(1, LibraryStore.getLibrary().size());
        return a;
    }

    @Test
    public void createFromMainScreenAddsEntryAndFile_takenLabelAndNoSpaceGiveMessages() throws Exception {
        Application app = AppFixture.newProcess();
        MainActivity a = start(new Intent());
        // The label is given with spaces on both sides; the assertion below shows that it is
        // stored trimmed.
        create(a, " Travel ", "16");
        Certificate entry = (Certificate) LibraryStore.getLibrary().get(0);
        assertEquals("Travel", entry.label);
        assertTrue(new File(app.getNoBackupFilesDir(), "containers/" + entry.id + ".vdf").isFile());
        assertTrue(screen(a), screen(a).contains("Travel"));

        // "travel" differs from the stored label only in case, yet it is refused with
        // label_refused.
        create(a, "travel", "16");
        assertEquals(app.getString(R.string.label_refused), Dispatcher.message.getValue());
        // 1L << 30 is typed into the MiB field as 1073741824 MiB, far more than the device can
        // hold, so the job answers create_no_space.
        create(a, "Huge", String.valueOf(1L << 30));
        assertEquals(app.getString(R.string.create_no_space), Dispatcher.message.getValue());
        // Neither refused create leaves an entry or a file behind: the library and the containers
        // folder each still hold just the first container.
        assertEquals(1, LibraryStore.getLibrary().size());
        assertEquals(1, new File(app.getNoBackupFilesDir(), "containers").list().length);
    }

    @Test
    public void unlockFromListShowsNotificationWithLock_lockFromItLocksAndStopsIt() throws Exception {
        MainActivity a = withContainer();
        Application app = a.getApplication();
        // Clearing earlier service starts makes getNextStartedService below return the service
        // that this unlock starts.
        shadowOf(app).clearStartedServices();
        click(a, a.getString(R.string.main_open));
        // A wrong password leaves the lock state at Locked and shows keyfile_password_invalid.
        unlockInDialog(a, "wrong", a.getString(R.string.main_unlock));
        assertEquals(LockState.Locked, AppHolder.lockStatus().state);
        assertTrue(screen(a), screen(a).contains(app.getString(R.string.keyfile_password_invalid)));

        unlockInDialog(a, PW, a.getString(R.string.main_unlock));
        assertEquals(LockState.Open, AppHolder.lockStatus().state);
        assertTrue(screen(a), screen(a).contains(app.getString(R.string.main_open_volume, "Travel")));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SessionService.class.getName(), started.getComponent().getClassName());
        // The started service is built from the captured intent. Running its start command
        // produces the foreground notification, whose first action must be the lock action.
        SessionService service = Robolectric.buildService(SessionService.class, started).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.lock), notification.actions[0].title.toString());

        // The lock action's PendingIntent carries a broadcast to LockReceiver. Delivering it by
        // hand locks the volume, which starts the service once more; feeding that intent to
        // onStartCommand makes the service stop itself.
        broadcast(app, shadowOf(notification.actions[0].actionIntent).getSavedIntent());
        assertTrue(await(() -> AppHolder.lockStatus().state == LockState.Locked));
        Intent again = shadowOf(app).getNextStartedService();
        service.onStartCommand(again, 0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void libraryLeftOnlyAsItsBackupIsReadAtStart() throws Exception {
        Application app = AppFixture.newProcess();
        AppFixture.writeLibrary(app);
        File library = new File(app.getNoBackupFilesDir(), "library.json");
        // Leaves only library.json.bak, as if a write had been cut off between rename and replace.
        // The start must read the entries from the backup file.
        assertTrue(library.renameTo(new File(library.getPath() + ".bak")));
        MainActivity a = start(new Intent());
        String shown = String.join("\n", AppFixture.awaitTexts(a, "Travel", "Work"));
        assertTrue(shown, shown.contains("Travel") && shown.contains("Work"));
    }

    @Test
    public void rescanAtStartRecoversUntrackedFilesAndRemovesLeftovers() throws Exception {
        Application app = AppFixture.newProcess();
        AppFixture.writeLibrary(app);
        File dir = new File(app.getNoBackupFilesDir(), "containers");
        // Two container files with no entries, a .part file, a .tmp file and a staging folder are
        // planted next to the two tracked files.
        AppFixture.write(new File(dir, "lost1.vdf"), "x");
        AppFixture.write(new File(dir, "lost2.vdf"), "y");
        AppFixture.write(new File(dir, "c9.vdf.part"), "partial");
        AppFixture.write(new File(dir, "c8.tmp"), "temp");
        AppFixture.write(new File(dir, ".c7-import/source"), "staged");
        MainActivity a = start(new Intent());
        String recovered = app.getString(R.string.recovered_label);
        String shown = String.join("\n", AppFixture.awaitTexts(a, recovered + " (2)"));
        // The surrounding newlines check that one recovered entry carries the bare recovered label
        // on its own line, while the second one is numbered " (2)".
        assertTrue(shown, shown.contains("Travel") && shown.contains("\n" + recovered + "\n") && shown.contains(recovered + " (2)"));
        assertEquals(4, LibraryStore.getLibrary().size());
        // Only the four container files remain. The .part and .tmp files and the .c7-import folder
        // are deleted, and library.json is rewritten to list the recovered files.
        assertEquals(java.util.Set.of("c1.vdf", "c2.vdf", "lost1.vdf", "lost2.vdf"), java.util.Set.of(dir.list()));
        assertTrue(new String(java.nio.file.Files.readAllBytes(new File(app.getNoBackupFilesDir(), "library.json").toPath())).contains("lost2.vdf"));
    }

    @Test
    public void unlockIntentAsksNotificationsOnceAndOpensWithPassword() throws Exception {
        MainActivity first = withContainer();
        Certificate entry = (Certificate) LibraryStore.getLibrary().get(0);
        // The same intent form as the dynamic shortcuts: the UNLOCK action plus the entry id in
        // the "entry" extra.
        Intent unlock = new Intent("com.valsara.android.action.UNLOCK").setClass(first, MainActivity.class).putExtra("entry", entry.id);
        MainActivity a = start(unlock);
        // The first start for an UNLOCK intent asks for POST_NOTIFICATIONS; unlockInDialog answers
        // it as refused.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        unlockInDialog(a, PW, a.getString(R.string.main_unlock));
        assertEquals(LockState.Open, AppHolder.lockStatus().state);
        AppHolder.INSTANCE.lock(null);

        MainActivity again = start(unlock);
        // The second start asks nothing, so the request is made only once, but the password dialog
        // still appears.
        assertEquals(null, shadowOf(again).getLastRequestedPermission());
        assertTrue(screen(again), find(again.getWindow().getDecorView(), EditText.class, again.getString(R.string.main_password)) != null);
    }

    @Test
    public void savedPasswordUnlocksWithoutDialog_aStaleOneIsForgotten() throws Exception {
        MainActivity a = withContainer();
        click(a, a.getString(R.string.main_open));
        // main_unlock_save unlocks and also stores the password. The entry's location becomes
        // non-null only later, which is why the next line waits for it.
        unlockInDialog(a, PW, a.getString(R.string.main_unlock_save));
        assertEquals(LockState.Open, AppHolder.lockStatus().state);
        assertTrue(await(() -> ((Certificate) LibraryStore.getLibrary().get(0)).location != null));
        click(a, a.getString(R.string.lock));
        assertTrue(await(() -> AppHolder.lockStatus().state == LockState.Locked));

        click(a, a.getString(R.string.main_open));
        assertTrue(await(() -> AppHolder.lockStatus().state == LockState.Open));
        // With a saved password, open unlocks directly: no dialog request is left in Dispatcher.
        // The manage dialog's open below behaves the same way.
        assertEquals(null, Dispatcher.currentRequest());
        AppHolder.INSTANCE.lock(null);
        clickInRow(a, "Travel", a.getString(R.string.main_manage));
        click(a, a.getString(R.string.main_open));
        assertTrue(await(() -> AppHolder.lockStatus().state == LockState.Open));
        AppHolder.INSTANCE.lock(null);

        Certificate entry = (Certificate) LibraryStore.getLibrary().get(0);
        // Replaces the stored value with one encrypted from the bytes "stale", so the next open
        // fails. The app must then show saved_password_forgotten, stay Locked and clear location.
        LibraryStore.INSTANCE.setEntryLabel(a, entry, unnamed.SharingIdentityPolicy.encryptEntry(entry.id, "", "stale".getBytes()));
        click(a, a.getString(R.string.main_open));
        String forgotten = a.getString(R.string.saved_password_forgotten);
        assertTrue(await(() -> screen(a).contains(forgotten)));
        assertEquals(LockState.Locked, AppHolder.lockStatus().state);
        assertEquals(null, ((Certificate) LibraryStore.getLibrary().get(0)).location);
    }

    @Test
    public void lockButtonAndIdleBroadcastLock() throws Exception {
        MainActivity a = withContainer();
        click(a, a.getString(R.string.main_open));
        unlockInDialog(a, PW, a.getString(R.string.main_unlock));
        click(a, a.getString(R.string.lock));
        assertTrue(await(() -> AppHolder.lockStatus().state == LockState.Locked));
        assertTrue(screen(a), screen(a).contains(a.getString(R.string.main_locked)));

        click(a, a.getString(R.string.main_open));
        unlockInDialog(a, PW, a.getString(R.string.main_unlock));
        assertEquals(LockState.Open, AppHolder.lockStatus().state);
        // No await follows the IDLE broadcast, because broadcast() waits for the receiver to
        // finish, and the state must already be Locked by then.
        broadcast(a.getApplication(), new Intent("com.valsara.android.action.IDLE").setClass(a, LockReceiver.class));
        assertEquals(LockState.Locked, AppHolder.lockStatus().state);
    }

    @Test
    public void manageDialogRenamesTrimmedAndRefusesTakenLabel_deleteRemovesFileEntryAndShortcut() throws Exception {
        MainActivity a = withContainer();
        create(a, "Work", "16");
        Certificate travel = labelled("Travel");
        android.content.pm.ShortcutManager shortcuts = a.getSystemService(android.content.pm.ShortcutManager.class);
        // Each container gets a dynamic shortcut whose id is the entry id and whose intent is the
        // UNLOCK action with that id in "entry".
        assertEquals(2, shortcuts.getDynamicShortcuts().size());
        android.content.pm.ShortcutInfo shortcut = shortcuts.getDynamicShortcuts().stream().filter(s -> s.getId().equals(travel.id)).findFirst().get();
        assertEquals("com.valsara.android.action.UNLOCK", shortcut.getIntent().getAction());
        assertEquals(travel.id, shortcut.getIntent().getStringExtra("entry"));

        // Clears any request left by the creates so that the manage dialog's own request is the
        // only one open.
        Dispatcher.INSTANCE.setCurrent(null);
        clickInRow(a, "Travel", a.getString(R.string.main_manage));
        // "WORK" matches the existing "Work" only when case is ignored, and the rename is still
        // refused with rename_failed.
        type(a, a.getString(R.string.main_label), "WORK");
        click(a, a.getString(R.string.main_rename));
        assertTrue(await(() -> screen(a).contains(a.getString(R.string.rename_failed))));
        // The trailing spaces are trimmed, so the entry is found below under "Trips".
        type(a, a.getString(R.string.main_label), "Trips  ");
        click(a, a.getString(R.string.main_rename));
        assertTrue(await(() -> labelled("Trips") != null && Dispatcher.currentRequest() == null));

        clickInRow(a, "Trips", a.getString(R.string.main_manage));
        // Deleting must remove the entry, the .vdf file, the row on screen and the dynamic
        // shortcut.
        click(a, a.getString(R.string.main_delete));
        assertTrue(await(() -> LibraryStore.getLibrary().size() == 1));
        assertFalse(new File(a.getNoBackupFilesDir(), "containers/" + travel.id + ".vdf").exists());
        assertFalse(screen(a).contains("Trips"));
        assertTrue(shortcuts.getDynamicShortcuts().stream().noneMatch(s -> s.getId().equals(travel.id)));
    }

    /**
     * Case-sensitive exact match on the label. It returns the first such entry, or null when there
     * is none.
     */
    static Certificate labelled(String label) {
        for (Object item : LibraryStore.getLibrary()) {
            if (((Certificate) item).label.equals(label)) {
                return (Certificate) item;
            }
        }
        return null;
    }

    /** Clicks the button named text in the row that shows label. */
    static void clickInRow(MainActivity a, String label, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the view showing the label and then searches only its parent, so the button
        // clicked belongs to that row even when every row has a button with the same text.
        android.widget.TextView name = find(a.getWindow().getDecorView(), android.widget.TextView.class, label);
        assertNotNull(label + " in\n" + screen(a), name);
        Button button = find((View) name.getParent(), Button.class, text);
        assertTrue(button.isEnabled());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs fn with the open volume's worker, as the app's own steps do. */
    static Object onVolume(unnamed.EntryTransform fn) {
        // Uses the current lock status, so a volume must be open. It runs on the calling thread,
        // unlike FilesInTest's await.
        return AppHolder.INSTANCE.runOnVolume(AppHolder.lockStatus().volume.volumeId, false, null, false, fn);
    }

    @Test
    public void changePasswordKeepsFilesAndOldFileAsBackupEntry_wrongCurrentPasswordRefused() throws Exception {
        MainActivity a = withContainer();
        click(a, a.getString(R.string.main_open));
        unlockInDialog(a, PW, a.getString(R.string.main_unlock));
        // Stores "hello" in notes/a.txt inside the volume through the worker, using the handle h
        // returned by sendFlagRequest, so the password change can be checked to keep the file
        // contents.
        onVolume(w -> {
            unnamed.RootWorker worker = (unnamed.RootWorker) w;
            worker.sendNameRequest("notes");
            int h = worker.sendFlagRequest("notes/a.txt", true);
            worker.writeBlock(0L, "hello".getBytes(), h, 5);
            worker.sendIntRequest(h);
            return null;
        });
        AppHolder.INSTANCE.lock(null);
        Certificate before = (Certificate) LibraryStore.getLibrary().get(0);

        // The wrong current password goes first. It must leave the library equal to its earlier
        // single entry; the correct one then performs the change.
        for (String current : new String[]{"wrong", PW}) {
            clickInRow(a, "Travel", a.getString(R.string.main_manage));
            click(a, a.getString(R.string.main_change_password));
            assertTrue(screen(a), screen(a).contains(a.getString(R.string.change_password_title, "Travel")));
            type(a, a.getString(R.string.main_password), current);
            type(a, a.getString(R.string.main_new_password), "new secret");
            Dispatcher.message.setValue(null);
            click(a, a.getString(R.string.main_change_password));
            // Each attempt ends with no open request and the volume locked again, whatever the
            // outcome.
            assertTrue(await(() -> Dispatcher.currentRequest() == null && AppHolder.lockStatus().state == LockState.Locked));
            if (current.equals("wrong")) {
                assertEquals(a.getString(R.string.keyfile_password_invalid), Dispatcher.message.getValue());
                assertEquals(java.util.List.of(before), LibraryStore.getLibrary());
            }
        }
        assertEquals(2, LibraryStore.getLibrary().size());
        Certificate travel = labelled("Travel");
        // Picks whichever of the two entries is not travel: index 1 when travel is first,
        // otherwise index 0.
        Certificate backup = (Certificate) LibraryStore.getLibrary().get(travel == LibraryStore.getLibrary().get(0) ? 1 : 0);
        assertTrue(backup.label, backup.label.startsWith(a.getString(R.string.backup_label, "Travel")));
        // Travel keeps its id but now points at a new file. The old file name moves to the backup
        // entry, labelled from backup_label with "Travel".
        assertEquals(before.id, travel.id);
        assertEquals(before.fileName, backup.fileName);
        assertTrue(new File(a.getNoBackupFilesDir(), "containers/" + travel.fileName).isFile());

        clickInRow(a, "Travel", a.getString(R.string.main_open));
        unlockInDialog(a, "new secret", a.getString(R.string.main_unlock));
        assertEquals(LockState.Open, AppHolder.lockStatus().state);
        // After unlocking with the new password, the file is read from offset 0 with room for 100
        // bytes, and the 5 bytes written before the change come back.
        assertEquals("hello", new String((byte[]) onVolume(w -> {
            unnamed.RootWorker worker = (unnamed.RootWorker) w;
            return worker.readBlock(worker.sendFlagRequest("notes/a.txt", false), 100, 0L);
        })));
    }
}
