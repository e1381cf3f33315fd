/*
 * Robolectric tests of the private capture flow. Each test resets the app's statics, creates and
 * unlocks one container, opens the capture screen through the main activity and drives it by
 * clicking buttons found by their text. Work that blocks runs off the main thread while the main
 * looper is idled. Results are checked by listing folders through the volume's worker, by querying
 * the capture content provider, and by the capture-pending.json journal. The After method locks
 * the volume and destroys every activity started, so each test begins with no capture and no
 * screen.
 */
package com.valsara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valsara.android.pro.dev.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppHolder;
import unnamed.LibraryStore;
import unnamed.LockState;
import unnamed.RootWorker;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
    /**
     * Granted to or refused from the shadow application per test.
     */
    static final String CAMERA = "android.permission.CAMERA";
    Application app;
    /**
     * Every activity controller a test starts; newCaptureProcess destroys them so no screen
     * outlives its test.
     */
    final List<org.robolectric.android.controller.ActivityController<?>> started = new ArrayList<>();

    /** Runs the main looper until task (off it) is done. */
    static <T> T offMain(Callable<T> task) throws Exception {
        // task runs on its own thread while this thread keeps idling the main looper, so work the
        // task posts to the main thread gets run.
        FutureTask<T> future = new FutureTask<>(task);
        new Thread(future).start();
        long end = System.currentTimeMillis() + 20_000;
        // Polls every 20 ms for up to 20 s; if the task is still not done after that, future.get
        // waits one more second and then throws TimeoutException.
        while (!future.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return future.get(1, TimeUnit.SECONDS);
    }

    /** A new process with one container, created and opened through the app. */
    Application openVolume() throws Exception {
        // Statics are reset before AppHolder.init so init starts from a fresh process state.
        app = AppFixture.newProcess();
        newCaptureProcess();
        AppHolder.INSTANCE.init(app);
        long end = System.currentTimeMillis() + 10_000;
        // Idles the main looper until the library reads as empty, for ten seconds at most, so the
        // container created below is the entry found at index 0.
        while (LibraryStore.getLibrary().size() != 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        byte[] password = "secret-pass".getBytes();
        // MainActionTask kind 14 with a CopySpec labelled Travel and a size of 8L << 20 = 8388608
        // bytes creates the container; the password is cloned so the original array is still at
        // hand for the unlock.
        new unnamed.MainActionTask(app, new unnamed.CopySpec("Travel", true, 8L << 20, password, 0, true, null), password.clone(), (byte) 14).invoke();
        unnamed.Certificate entry = (unnamed.Certificate) LibraryStore.getLibrary().get(0);
        // The unlock runs off the main thread while the looper is idled; a null result fails the
        // setup.
        assertNotNull(offMain(() -> AppHolder.INSTANCE.unlock(entry, password.clone(), null, false, null, null)));
        return app;
    }

    /** The capture statics of a process that starts afresh (screens of earlier tests are gone). */
    void newCaptureProcess() {
        // Screens of earlier tests are destroyed before the statics they read are reset.
        for (org.robolectric.android.controller.ActivityController<?> controller : started) {
            controller.destroy();
        }
        started.clear();
        // CaptureManager's current capture, state, cleanup flag and error go back to their start
        // values.
        unnamed.CaptureManager.currentCapture = null;
        unnamed.CaptureManager.setState(unnamed.IdleState.INSTANCE);
        unnamed.CaptureManager.cleanupActive.setValue(Boolean.FALSE);
        unnamed.CaptureManager.errorState.setValue(null);
        // Clearing the cached journal makes getJournal read capture-pending.json from disk again,
        // as a new start would.
        unnamed.EqualityPolicy.cachedJournal = null;
        unnamed.EqualityPolicy.Policy7.getJournal(app);
    }

    /** A camera app on the device for action (the host plays it). */
    void installCameraApp(String action) {
        // Registers an activity that resolves a bare intent with this action, so the screen's
        // lookup for a camera app finds one.
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "org.example.camera";
        info.activityInfo.name = "org.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
    }

    /** The capture request the activity started, once it has. */
    static org.robolectric.shadows.ShadowActivity.IntentForResult awaitRequest(CaptureActivity activity) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        org.robolectric.shadows.ShadowActivity.IntentForResult request;
        // Plain starts (the capture screen's own) are passed over.
        while (((request = shadowOf(activity).getNextStartedActivityForResult()) == null || request.requestCode < 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // If the ten seconds pass with no result request, request is null here and the test fails.
        assertNotNull(request);
        return request;
    }

    /** The camera app writes media to the capture URI as such an app does, and returns. */
    void deviceCameraWrites(CaptureActivity activity, org.robolectric.shadows.ShadowActivity.IntentForResult request, String type, byte[] media) throws Exception {
        android.net.Uri uri = request.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // Only the part up to the last slash is compared, since the last segment differs for each
        // capture.
        assertEquals("content://" + app.getPackageName() + ".capture/", uri.toString().substring(0, uri.toString().lastIndexOf('/') + 1));
        android.content.ContentResolver resolver = app.getContentResolver();
        // The provider must report the MIME type the test expects for the capture kind, image/jpeg
        // or video/mp4.
        assertEquals(type, resolver.getType(uri));
        try (android.database.Cursor cursor = resolver.query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // Column 0 is the display name: HD_, an eight-digit and a six-digit field, 24 hex
            // digits and .jpg or .mp4. Column 1 is the size, 0 before anything is written.
            assertTrue(cursor.getString(0), cursor.getString(0).matches("HD_\\d{8}_\\d{6}_[0-9a-f]{24}\\.(jpg|mp4)"));
            assertEquals(0, cursor.getLong(1));
        }
        // Writing through a "w" descriptor from the resolver is how a camera app hands over its
        // media.
        try (android.os.ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "w");
             java.io.FileOutputStream out = new java.io.FileOutputStream(pfd.getFileDescriptor())) {
            out.write(media);
        }
        // Delivering RESULT_OK to the waiting request is what makes the activity save what the
        // provider received.
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, null);
    }

    /** Each test ends with its volume locked and its screens gone. */
    @After
    public void lock() {
        // The volume is locked first, then newCaptureProcess destroys the screens and resets the
        // capture statics for the next test.
        AppHolder.INSTANCE.lock(null);
        newCaptureProcess();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** PRIVATE_CAPTURE on the main activity starts the capture screen, which shows its chooser. */
    CaptureActivity startCapture() throws Exception {
        Intent intent = new Intent("com.valsara.android.action.PRIVATE_CAPTURE").setClass(app, MainActivity.class);
        // The PRIVATE_CAPTURE intent aimed at MainActivity must make it start CaptureActivity,
        // which is checked through the next started intent.
        org.robolectric.android.controller.ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records the started intent without launching it, so the capture screen is
        // built from that same intent.
        org.robolectric.android.controller.ActivityController<CaptureActivity> capture = Robolectric.buildActivity(CaptureActivity.class, next).setup();
        started.add(main);
        started.add(capture);
        CaptureActivity activity = capture.get();
        // The screen counts as ready once the chooser's Secure photo label shows.
        await(activity, "Secure photo");
        return activity;
    }

    /** The screen's text once it shows every part (fails after ten seconds). */
    static String await(CaptureActivity activity, String... parts) throws Exception {
        String screen = String.join("\n", AppFixture.awaitTexts(activity, parts));
        for (String part : parts) {
            assertTrue(part + " in\n" + screen, screen.contains(part));
        }
        return screen;
    }

    /** The first view of type on the screen whose text is label (any text when label is null). */
    static <T extends View> T find(View view, Class<T> type, String label) {
        // A non-null label is compared as TextView text, so it needs a type such as Button that is
        // a TextView.
        if (type.isInstance(view) && (label == null || ((android.widget.TextView) view).getText().toString().equals(label))) {
            return type.cast(view);
        }
        // Searches depth-first in child order and returns the first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Button button(View view, String label) {
        return find(view, Button.class, label);
    }

    static void click(CaptureActivity activity, String label) throws Exception {
        // Waits for the label first, so the click does not come before the screen shows the
        // button.
        String screen = await(activity, label);
        Button b = button(activity.getWindow().getDecorView(), label);
        assertNotNull(label + " in\n" + screen, b);
        // A disabled button fails the test instead of being clicked with no effect.
        assertTrue(label, b.isEnabled());
        b.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names in a folder of the open volume, read through its worker. */
    static List<String> list(String folder) {
        List<String> names = new ArrayList<>();
        // The lambda runs with the open volume's worker; listEntries' IOException is wrapped
        // unchecked because the lambda cannot throw it.
        Object list = AppHolder.INSTANCE.runOnVolume(AppHolder.lockStatus().volume.volumeId, false, null, true, w -> {
            try {
                return ((RootWorker) w).listEntries(folder);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        });
        for (Object e : (List) list) {
            // Each name is joined with its size, e.g. "HD_...jpg 1234", so tests can check both.
            names.add(((unnamed.FileEntry) e).name + " " + ((unnamed.FileEntry) e).info.size);
        }
        return names;
    }

    @Test
    public void securePhotoWithFlashCycleIsSavedIntoTheVolume() throws Exception {
        openVolume();
        shadowOf(app).grantPermissions(CAMERA);
        CaptureActivity activity = startCapture();
        click(activity, "Secure photo");
        // Flash cycles auto, on, off and back to auto; each click waits for its label, so each
        // press shows the next one came up.
        click(activity, "Flash: auto");
        click(activity, "Flash: on");
        click(activity, "Flash: off");
        await(activity, "Flash: auto");
        click(activity, "Take photo");
        String saved = app.getString(R.string.capture_another);
        String screen = await(activity, saved);
        // The saved screen shows the photo's path in the volume: /Pictures/ValsaRa/HD_, date and
        // time fields, 24 hex digits and .jpg.
        assertTrue(screen, screen.matches("(?s).*/Pictures/ValsaRa/HD_\\d{8}_\\d{6}_[0-9a-f]{24}\\.jpg.*"));
        List<String> names = list("/Pictures/ValsaRa");
        assertEquals(names.toString(), 1, names.size());
        // \d{3,} requires a size of at least 100 bytes, so an empty or near-empty file does not
        // pass.
        assertTrue(names.toString(), names.get(0).matches("HD_.*\\.jpg \\d{3,}"));
        click(activity, saved);
        await(activity, "Secure photo");
    }

    @Test
    public void secureVideoWithAudioIsRecordedThroughTheProviderIntoTheVolume() throws Exception {
        openVolume();
        shadowOf(app).grantPermissions(CAMERA, "android.permission.RECORD_AUDIO");
        CaptureActivity activity = startCapture();
        click(activity, "Video");
        click(activity, "Secure video");
        await(activity, "Record");
        // The first CheckBox found is the audio switch; with RECORD_AUDIO granted, a click turns
        // audioEnabled on.
        find(activity.getWindow().getDecorView(), android.widget.CheckBox.class, null).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, activity.audioEnabled.getValue());
        click(activity, "Record");
        // Ten minutes from the start, less a minute kept for saving, caps the recording at 540 s.
        String screen = await(activity, "s left");
        // 539 is accepted as well, since a second may pass before the screen is read.
        assertTrue(screen, screen.contains("540 s left") || screen.contains("539 s left"));
        unnamed.VideoController recording = (unnamed.VideoController) activity.activeRecording.recording;
        assertTrue(recording.pending.audioEnabled);
        // The size limit is 4294967295 - 8388608 = 4286578687 bytes.
        assertEquals(4294967295L - 8388608L, recording.pending.output.fileSizeLimit);
        // A little over a second passes so the recording has some length before Stop.
        Thread.sleep(1100);
        click(activity, "Stop");
        screen = await(activity, app.getString(R.string.capture_another));
        assertTrue(screen, screen.matches("(?s).*/Movies/ValsaRa/HD_\\d{8}_\\d{6}_[0-9a-f]{24}\\.mp4.*"));
        List<String> names = list("/Movies/ValsaRa");
        assertEquals(names.toString(), 1, names.size());
        assertTrue(names.toString(), names.get(0).matches("HD_.*\\.mp4 \\d{3,}"));
    }

    @Test
    public void devicePhotoIsWrittenByTheCameraAppThroughTheProvider() throws Exception {
        openVolume();
        shadowOf(app).grantPermissions(CAMERA);
        CaptureActivity activity = startCapture();
        click(activity, "Device photo");
        // With no camera app installed, Device photo shows the no-camera message instead of
        // starting one.
        await(activity, app.getString(R.string.capture_no_device_camera));
        installCameraApp(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        click(activity, "Device photo");
        deviceCameraWrites(activity, awaitRequest(activity), "image/jpeg", unnamed.StandInMedia.jpeg(64, 48));
        String screen = await(activity, app.getString(R.string.capture_another));
        assertTrue(screen, screen.matches("(?s).*/Pictures/ValsaRa/HD_.*\\.jpg.*"));
        assertEquals(1, list("/Pictures/ValsaRa").size());
    }

    @Test
    public void deviceVideoIsWrittenByTheCameraAppWithinTheLimits() throws Exception {
        openVolume();
        shadowOf(app).grantPermissions(CAMERA);
        CaptureActivity activity = startCapture();
        click(activity, "Video");
        click(activity, "Device video");
        await(activity, app.getString(R.string.capture_no_video_camera));
        installCameraApp(android.provider.MediaStore.ACTION_VIDEO_CAPTURE);
        click(activity, "Device video");
        org.robolectric.shadows.ShadowActivity.IntentForResult request = awaitRequest(activity);
        assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, request.intent.getAction());
        // The duration limit must be 540 or 539 seconds, one second being allowed for time passing
        // before the request.
        int seconds = request.intent.getIntExtra(android.provider.MediaStore.EXTRA_DURATION_LIMIT, 0);
        assertTrue(String.valueOf(seconds), seconds == 540 || seconds == 539);
        // Unlike the secure recorder's limit, the size limit passed to the camera app has no
        // 8388608 taken off.
        assertEquals(4294967295L, request.intent.getLongExtra(android.provider.MediaStore.EXTRA_SIZE_LIMIT, 0));
        deviceCameraWrites(activity, request, "video/mp4", unnamed.StandInMedia.mp4(2000, 64, 48));
        String screen = await(activity, app.getString(R.string.capture_another));
        assertTrue(screen, screen.matches("(?s).*/Movies/ValsaRa/HD_.*\\.mp4.*"));
        List<String> names = list("/Movies/ValsaRa");
        assertEquals(names.toString(), 1, names.size());
        // The saved size must equal the number of bytes written, so the file was copied whole.
        assertTrue(names.toString(), names.get(0).endsWith(".mp4 " + unnamed.StandInMedia.mp4(2000, 64, 48).length));
    }

    static void denyPermission(CaptureActivity activity, String permission) {
        // The last permission request is answered as the system would, after checking it asked for
        // the expected permission first.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED, given for the one permission asked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Object onVolume(unnamed.EntryTransform job) {
        return AppHolder.INSTANCE.runOnVolume(AppHolder.lockStatus().volume.volumeId, true, null, true, job);
    }

    @Test
    public void refusedCameraAndAudioPermissionsAreShown() throws Exception {
        openVolume();
        CaptureActivity activity = startCapture();
        click(activity, "Secure photo");
        // CAMERA is not granted at this point, so Secure photo asks for it.
        denyPermission(activity, CAMERA);
        String refused = app.getString(R.string.capture_camera_permission);
        // After the refusal the message shows and the chooser stays available.
        await(activity, refused, "Secure photo");
        shadowOf(app).grantPermissions(CAMERA);
        click(activity, "Video");
        click(activity, "Secure video");
        await(activity, "Record");
        find(activity.getWindow().getDecorView(), android.widget.CheckBox.class, null).performClick();
        denyPermission(activity, "android.permission.RECORD_AUDIO");
        refused = app.getString(R.string.capture_audio_permission);
        await(activity, refused);
        // A refused RECORD_AUDIO leaves the audio switch off.
        assertEquals(Boolean.FALSE, activity.audioEnabled.getValue());
    }

    @Test
    public void aDeviceCaptureExpiresAfterTenMinutesAndIsLostWhenTheVolumeLocks() throws Exception {
        openVolume();
        shadowOf(app).grantPermissions(CAMERA);
        installCameraApp(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        CaptureActivity activity = startCapture();
        click(activity, "Device photo");
        android.net.Uri uri = awaitRequest(activity).intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("image/jpeg", app.getContentResolver().getType(uri));
        // Moving the main looper's clock on by ten minutes runs the pending capture's expiry.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(10));
        String expired = app.getString(R.string.capture_expired);
        await(activity, expired);
        // Once expired, the provider no longer knows the URI, so getType answers null.
        assertNull(app.getContentResolver().getType(uri));
        activity = startCapture();
        click(activity, "Device photo");
        awaitRequest(activity);
        // Locking while a device capture waits for its camera app ends it with the session-lost
        // message.
        AppHolder.INSTANCE.lock(null);
        String lost = app.getString(R.string.capture_session_lost);
        await(activity, lost);
    }

    @Test
    public void aFailedSaveCanBeRetriedOrDiscarded() throws Exception {
        openVolume();
        shadowOf(app).grantPermissions(CAMERA);
        CaptureActivity activity = startCapture();
        click(activity, "Secure photo");
        // A file where the capture folder goes makes the save fail.
        unnamed.EntryTransform block = w -> {
            ((RootWorker) w).sendIntRequest(((RootWorker) w).sendFlagRequest("/Pictures/ValsaRa", true));
            return null;
        };
        // On the worker, a name request on /Pictures comes before the block, so the first Take
        // photo fails.
        onVolume(w -> {
            ((RootWorker) w).sendNameRequest("/Pictures");
            return block.invoke(w);
        });
        click(activity, "Take photo");
        String failed = app.getString(R.string.capture_save_failed);
        await(activity, failed);
        // Retry is pressed only after this path request on the folder, and the retried save then
        // succeeds.
        onVolume(w -> {
            ((RootWorker) w).sendPathRequest("/Pictures/ValsaRa");
            return null;
        });
        click(activity, app.getString(R.string.retry));
        await(activity, app.getString(R.string.capture_another));
        // The retried save left exactly one file in the folder.
        assertEquals(1, list("/Pictures/ValsaRa").size());
        click(activity, app.getString(R.string.capture_another));
        click(activity, "Secure photo");
        onVolume(w -> {
            ((RootWorker) w).sendLongNameRequest("/Pictures/ValsaRa");
            return null;
        });
        onVolume(block);
        click(activity, "Take photo");
        await(activity, failed);
        // Discard returns to Take photo with the manager idle and no cleanup pending, so a
        // discarded save leaves nothing to clean up at the next start.
        click(activity, app.getString(R.string.capture_discard));
        await(activity, "Take photo");
        assertEquals(unnamed.IdleState.INSTANCE, unnamed.CaptureManager.getState());
        assertNull(unnamed.CaptureManager.INSTANCE.getCleanupState(app));
    }

    @Test
    public void anInterruptedCaptureIsFoundAtTheNextStartAndCleanedUp() throws Exception {
        openVolume();
        shadowOf(app).grantPermissions(CAMERA);
        installCameraApp(android.provider.MediaStore.ACTION_VIDEO_CAPTURE);
        CaptureActivity activity = startCapture();
        click(activity, "Video");
        click(activity, "Device video");
        awaitRequest(activity);
        // The partial file's name in the volume, shown later in the unfinished-capture prompt.
        String partial = unnamed.CaptureManager.currentCapture.partialName;
        // Starting the device video already put one entry into the folder, before any media
        // arrived.
        assertEquals(1, list("/Movies/ValsaRa").size());
        // The process ends here: the journal stays in capture-pending.json, the partial in the volume.
        newCaptureProcess();
        activity = startCapture();
        await(activity, "Unfinished capture: " + partial, "Clean up", "Forget");
        // While the unfinished capture is offered for cleanup, a new capture cannot start.
        assertFalse(button(activity.getWindow().getDecorView(), "Secure photo").isEnabled());
        click(activity, "Clean up");
        // Cleanup finishes later, so this waits until both the cleanup state and the journal file
        // are gone.
        long end = System.currentTimeMillis() + 10_000;
        java.io.File journal = new java.io.File(app.getNoBackupFilesDir(), "capture-pending.json");
        while ((unnamed.CaptureManager.INSTANCE.getCleanupState(app) != null || journal.exists()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull(unnamed.CaptureManager.INSTANCE.getCleanupState(app));
        assertFalse(journal.exists());
        // Cleanup also removed the partial from the folder.
        assertEquals(0, list("/Movies/ValsaRa").size());
        await(activity, "Secure photo");
        assertTrue(button(activity.getWindow().getDecorView(), "Secure photo").isEnabled());
    }

    /** A journal written as the app writes it, read as at a new start. */
    void journal(String entryId, String partial) throws Exception {
        // Written with org.json in the fields a journal holds, then the statics are reset so the
        // next screen reads it as at a new start.
        AppFixture.write(new java.io.File(app.getNoBackupFilesDir(), "capture-pending.json"),
                new org.json.JSONObject().put("entryId", entryId).put("volumeId", "").put("partial", partial).toString());
        newCaptureProcess();
    }

    @Test
    public void cleanupRefusesAnotherContainerAndAFolderThenForgets() throws Exception {
        openVolume();
        String partial = "/Movies/ValsaRa/.hd-video-0123456789abcdef01234567.part";
        // A journal naming an entry that is not the open container: Clean up reports the wrong
        // container.
        journal("another-container", partial);
        CaptureActivity activity = startCapture();
        click(activity, "Clean up");
        await(activity, app.getString(R.string.capture_cleanup_wrong_container));
        // A name request on each of the three paths, the partial's own included, comes before the
        // journal names this container; Clean up then reports that the partial is not a file.
        onVolume(w -> {
            for (String dir : new String[]{"/Movies", "/Movies/ValsaRa", partial}) {
                ((RootWorker) w).sendNameRequest(dir);
            }
            return null;
        });
        journal(AppHolder.lockStatus().volume.entryId, partial);
        activity = startCapture();
        click(activity, "Clean up");
        await(activity, app.getString(R.string.capture_cleanup_not_file));
        // Forget clears the cleanup state and deletes the journal without touching the volume.
        click(activity, "Forget");
        await(activity, "Secure photo");
        assertNull(unnamed.CaptureManager.INSTANCE.getCleanupState(app));
        assertFalse(new java.io.File(app.getNoBackupFilesDir(), "capture-pending.json").exists());
        // An unreadable journal can only be forgotten.
        AppFixture.write(new java.io.File(app.getNoBackupFilesDir(), "capture-pending.json"), "{\"partial\":\"/etc/passwd\"}");
        newCaptureProcess();
        activity = startCapture();
        await(activity, "Unreadable capture record", "Forget");
        // An unreadable record offers Forget only: there is no Clean up button.
        assertNull(button(activity.getWindow().getDecorView(), "Clean up"));
    }

    static long size(android.net.Uri uri, Application app) {
        // _size is the only column asked for, so it is read at index 0.
        try (android.database.Cursor cursor = app.getContentResolver().query(uri, new String[]{"_size"}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getLong(0);
        }
    }

    /** Opens uri in mode as a camera app does, writes data when given, closes, and waits for the provider's release. */
    byte[] open(android.net.Uri uri, String mode, byte[] data) throws Exception {
        byte[] read;
        // Writes when data is given, else reads everything; the descriptor is closed before the
        // wait below.
        try (android.os.ParcelFileDescriptor pfd = app.getContentResolver().openFileDescriptor(uri, mode)) {
            if (data != null) {
                new java.io.FileOutputStream(pfd.getFileDescriptor()).write(data);
                read = null;
            } else {
                read = new java.io.BufferedInputStream(new java.io.FileInputStream(pfd.getFileDescriptor())).readAllBytes();
            }
        }
        long end = System.currentTimeMillis() + 10_000;
        // Waits until the capture has no open descriptor left (pending at 0), so each open is
        // finished before the next one starts.
        while (unnamed.CaptureManager.currentCapture.pending > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        return read;
    }

    @Test
    public void theProviderAllowsFourOpensTruncatesAndSavesOnlyTheJpeg() throws Exception {
        openVolume();
        shadowOf(app).grantPermissions(CAMERA);
        installCameraApp(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        CaptureActivity activity = startCapture();
        click(activity, "Device photo");
        org.robolectric.shadows.ShadowActivity.IntentForResult request = awaitRequest(activity);
        android.net.Uri uri = request.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // A URI with an extra segment or a ../ part is not the capture's: getType answers null for
        // both.
        assertNull(app.getContentResolver().getType(uri.buildUpon().appendPath("x").build()));
        assertNull(app.getContentResolver().getType(android.net.Uri.withAppendedPath(uri, "../other")));
        byte[] jpeg = unnamed.StandInMedia.jpeg(64, 48);
        // Five zero bytes follow the JPEG's end.
        byte[] tailed = java.util.Arrays.copyOf(jpeg, jpeg.length + 5);
        open(uri, "w", tailed);
        assertEquals(tailed.length, size(uri, app));
        // "wt" truncates the capture file to zero bytes.
        open(uri, "wt", new byte[0]);
        assertEquals(0, size(uri, app));
        open(uri, "w", tailed);
        assertTrue(java.util.Arrays.equals(tailed, open(uri, "r", null)));
        // The opens so far are w, wt, w and r, four in all; a fifth open is refused with
        // IOException.
        try {
            open(uri, "r", null);
            throw new AssertionError("a fifth open");
        } catch (java.io.IOException expected) {
        }
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, null);
        await(activity, app.getString(R.string.capture_another));
        List<String> names = list("/Pictures/ValsaRa");
        // Only jpeg.length bytes are saved: the five trailing bytes are cut off at the end of the
        // image.
        assertTrue(names.toString(), names.size() == 1 && names.get(0).endsWith(".jpg " + jpeg.length));
        // Bytes that are no JPEG are not saved.
        activity = startCapture();
        click(activity, "Device photo");
        request = awaitRequest(activity);
        // Bytes that are not a JPEG end with the camera-failed message, and the folder still holds
        // one file.
        deviceCameraWrites(activity, request, "image/jpeg", "not a picture".getBytes());
        await(activity, app.getString(R.string.capture_camera_failed), app.getString(R.string.close));
        assertEquals(1, list("/Pictures/ValsaRa").size());
    }

    @Test
    public void captureNamesAndVideoOnlyOnLocalVolumes() throws Exception {
        openVolume();
        long now = System.currentTimeMillis();
        // Starts a capture directly through CaptureManager, with no screen, to check the names it
        // chooses.
        unnamed.CaptureCallback2 photo = unnamed.CaptureManager.INSTANCE.startCapture(app, unnamed.CaptureMode.Secure, unnamed.CaptureKind.Photo, null);
        // Group 1 is the date and time field, group 2 the 24 hex digits.
        java.util.regex.Matcher name = java.util.regex.Pattern.compile("/Pictures/ValsaRa/HD_(\\d{8}_\\d{6})_([0-9a-f]{24})\\.jpg").matcher(photo.path);
        assertTrue(photo.path, name.matches());
        // The id begins with the 24 hex digits of the file name and is longer than them.
        assertTrue(photo.id, photo.id.startsWith(name.group(2)) && photo.id.length() > 24);
        // The partial sits in the same folder as a dot file named from the same 24 hex digits.
        assertEquals("/Pictures/ValsaRa/.hd-capture-" + name.group(2) + ".part", photo.partialName);
        java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyyMMdd_HHmmss", java.util.Locale.US);
        utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        // The time in the name is UTC and lies within ten seconds of the start.
        assertTrue(name.group(1), Math.abs(utc.parse(name.group(1)).getTime() - now) < 10_000);
        // While the photo capture is running, a second start throws ConflictException with EBUSY.
        try {
            unnamed.CaptureManager.INSTANCE.startCapture(app, unnamed.CaptureMode.Device, unnamed.CaptureKind.Video, null);
            throw new AssertionError("a second capture");
        } catch (unnamed.ConflictException busy) {
            assertEquals(android.system.OsConstants.EBUSY, busy.errno);
        }
        unnamed.CaptureManager.INSTANCE.cancelCapture(photo);
        // One ten-second deadline covers both waits for the cancelled captures to clear.
        long end = System.currentTimeMillis() + 10_000;
        while (unnamed.CaptureManager.currentCapture != null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        unnamed.CaptureCallback2 video = unnamed.CaptureManager.INSTANCE.startCapture(app, unnamed.CaptureMode.Device, unnamed.CaptureKind.Video, null);
        assertTrue(video.path, video.path.matches("/Movies/ValsaRa/HD_\\d{8}_\\d{6}_" + video.id.substring(0, 24) + "\\.mp4"));
        assertEquals("/Movies/ValsaRa/.hd-video-" + video.id.substring(0, 24) + ".part", video.partialName);
        unnamed.CaptureManager.INSTANCE.cancelCapture(video);
        while (unnamed.CaptureManager.currentCapture != null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // A volume on a network location takes photos only.
        unnamed.OpenVolume v = AppHolder.lockStatus().volume;
        // Publishes the same open volume again with LOCATION_ID as its network location and the
        // four flags after it false.
        AppHolder.INSTANCE.publish(new unnamed.LockStatus(LockState.Open, new unnamed.OpenVolume(v.volumeId, v.entryId, v.label, v.rootId,
                AppFixture.LOCATION_ID, false, false, false, false, v.session), null, null, true));
        try {
            unnamed.CaptureManager.INSTANCE.startCapture(app, unnamed.CaptureMode.Secure, unnamed.CaptureKind.Video, null);
            throw new AssertionError("video on a network volume");
        } catch (unnamed.ConflictException refused) {
            // errorMessageRes turns the refusal into the video-local-only string.
            assertEquals(R.string.capture_video_local_only, CaptureActivity.errorMessageRes(refused));
        }
        shadowOf(app).grantPermissions(CAMERA);
        installCameraApp(android.provider.MediaStore.ACTION_VIDEO_CAPTURE);
        CaptureActivity activity = startCapture();
        click(activity, "Video");
        click(activity, "Device video");
        await(activity, app.getString(R.string.capture_video_local_only));
        // The refused start from the screen leaves no capture behind.
        assertNull(unnamed.CaptureManager.currentCapture);
    }

    @Test
    public void theJournalRoundTripsAndTheJpegCheckFindsTheImageEnd() throws Exception {
        openVolume();
        // An entry for this container with a partial under /Movies/ValsaRa.
        unnamed.CaptureEntry entry = new unnamed.CaptureEntry(AppHolder.lockStatus().volume.entryId, "", "/Movies/ValsaRa/.hd-video-00112233445566778899aabb.part");
        onVolume(w -> {
            // The folder is made first, then beginCapture writes the journal and puts one entry in
            // the folder.
            unnamed.CaptureFiles.ensureFolder((RootWorker) w, entry.partial);
            unnamed.CaptureFiles.beginCapture((RootWorker) w, app, entry);
            return null;
        });
        assertEquals(1, list("/Movies/ValsaRa").size());
        // Clearing the cache makes getJournal read the journal file that beginCapture wrote.
        unnamed.EqualityPolicy.cachedJournal = null;
        unnamed.EqualityPolicy policy = unnamed.EqualityPolicy.Policy7;
        assertEquals(new unnamed.JournalRecord(entry), policy.getJournal(app));
        // A second beginCapture while a journal is pending throws IllegalStateException.
        try {
            onVolume(w -> {
                unnamed.CaptureFiles.beginCapture((RootWorker) w, app, entry);
                return null;
            });
            throw new AssertionError("a second pending capture");
        } catch (IllegalStateException expected) {
        }
        // The journal is removed only for a matching entry: a different entryId with the same
        // partial leaves it in place.
        assertFalse(policy.removeJournalIfMatches(app, new unnamed.CaptureEntry("other", "", entry.partial)));
        assertTrue(policy.removeJournalIfMatches(app, entry));
        assertEquals(unnamed.NoEntry.INSTANCE, policy.getJournal(app));
        assertFalse(new java.io.File(app.getNoBackupFilesDir(), "capture-pending.json").exists());
        // A partial whose id is not 24 hex digits, and truncated JSON, both load as JournalError.
        for (String bad : new String[]{"{\"entryId\":\"e\",\"partial\":\"/Movies/ValsaRa/.hd-video-XYZ.part\"}", "{\"partial\":"}) {
            AppFixture.write(new java.io.File(app.getNoBackupFilesDir(), "capture-pending.json"), bad);
            assertEquals(unnamed.JournalError.INSTANCE, unnamed.EqualityPolicy.loadCaptureJournal(app));
        }
        byte[] jpeg = unnamed.StandInMedia.jpeg(16, 16);
        // A 1 MiB ChunkedBuffer holds the image for jpegLength to scan.
        unnamed.ChunkedBuffer buffer = new unnamed.ChunkedBuffer(1 << 20);
        buffer.write(0, jpeg, 0, jpeg.length);
        // Three bytes written after the image do not count: jpegLength still gives jpeg.length,
        // ending at the image's end marker.
        buffer.write(jpeg.length, new byte[]{(byte) 0xff, 0, 7}, 0, 3);
        assertEquals(jpeg.length, unnamed.CaptureFiles.jpegLength(buffer));
        // One byte short, the end marker is cut, so jpegLength answers -1.
        buffer.truncate(jpeg.length - 1);
        assertEquals(-1, unnamed.CaptureFiles.jpegLength(buffer));
        // With the first byte zeroed, a trailing FF D9 still gives -1, so the start of the image
        // is checked as well as its end.
        buffer.write(0, new byte[]{0}, 0, 1);
        buffer.write(jpeg.length - 1, new byte[]{(byte) 0xff, (byte) 0xd9}, 0, 2);
        assertEquals(-1, unnamed.CaptureFiles.jpegLength(buffer));
    }
}
