/*
 * Robolectric tests that start the app's components and check what each one shows or returns: the
 * capture screen once a new container has been created and unlocked, the sharing screen's mode
 * toggles, the transfer provider's container listing, and the session service's notification
 * together with the lock broadcast. The app state lives in static holders (AppHolder.INSTANCE,
 * LibraryStore), so each test begins with AppFixture.newProcess(). Background work is waited for
 * by repeatedly idling the main looper, so callbacks posted to it get run.
 */
package com.valsara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBroadcastPendingResult;

import unnamed.AppHolder;
import unnamed.LibraryStore;
import unnamed.LockState;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    /**
     * Polls until the library holds exactly size entries or 10 seconds pass, idling the main
     * looper between 20 ms sleeps. It returns quietly on timeout, so a wrong count shows up in the
     * caller's later assertions.
     */
    private static void awaitLibrary(int size) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (LibraryStore.getLibrary().size() != size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void captureActivityStartedDirectlyShowsItsChooser() throws Exception {
        Application app = AppFixture.newProcess();
        AppHolder.INSTANCE.init(app);
        awaitLibrary(0);
        byte[] password = "secret-pass".getBytes();
        // The size argument 8L << 20 is 8 × 1,048,576 = 8,388,608. After the task runs, the
        // library's first entry is the new Travel container.
        new unnamed.MainActionTask(app, new unnamed.CopySpec("Travel", true, 8L << 20, password, 0, true, null), password.clone(), (byte) 14).invoke();
        unnamed.Certificate entry = (unnamed.Certificate) LibraryStore.getLibrary().get(0);
        // The open binds ParserService, whose connection arrives on the main looper: it runs off it.
        java.util.concurrent.FutureTask<unnamed.OpenVolume> open = new java.util.concurrent.FutureTask<>(
                () -> AppHolder.INSTANCE.unlock(entry, password.clone(), null, false, null, null));
        new Thread(open).start();
        // The test thread owns the main looper, so it must keep idling it for up to 20 seconds
        // while the unlock runs on the worker thread.
        long end = System.currentTimeMillis() + 20_000;
        while (!open.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The one-second timeout makes a stalled unlock throw a TimeoutException instead of
        // hanging the test.
        assertNotNull(open.get(1, java.util.concurrent.TimeUnit.SECONDS));
        assertEquals(LockState.Open, AppHolder.lockStatus().state);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        String screen = String.join("\n", AppFixture.awaitTexts(activity, "Secure photo", "Device photo"));
        assertTrue(screen, screen.contains("Secure photo") && screen.contains("Device photo"));
        // Locks again, so the open state held in AppHolder is not left behind.
        AppHolder.INSTANCE.lock(null);
    }

    @Test
    public void sharingActivityOffersOneToggleForEachMode() throws Exception {
        AppFixture.newProcess();
        SharingActivity activity = Robolectric.buildActivity(SharingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The toggle row is the first group of buttons: one per mode, the current one disabled.
        List<android.widget.Button> buttons = new ArrayList<>();
        collectButtons(activity.getWindow().getDecorView(), buttons);
        // Relies on the toggles being the first buttons in depth-first order, with exactly
        // ShareItem.ALL.size() of them; subList throws if fewer buttons were found.
        List<android.widget.Button> toggles = buttons.subList(0, unnamed.ShareItem.ALL.size());
        int current = 0;
        for (android.widget.Button toggle : toggles) {
            // Counts the disabled toggles. Exactly one may be disabled, and the next assertion
            // requires it to be the first.
            current += toggle.isEnabled() ? 0 : 1;
            assertTrue(toggle.getParent() == toggles.get(0).getParent());
        }
        assertEquals(1, current);
        assertFalse(toggles.get(0).isEnabled());
    }

    private static void collectButtons(View view, List<android.widget.Button> out) {
        // CompoundButton subclasses such as checkboxes and switches also extend Button, so they
        // are excluded to keep only plain buttons.
        if (view instanceof android.widget.Button && !(view instanceof CompoundButton)) {
            out.add((android.widget.Button) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectButtons(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void editionTransferListsTheLibrary() throws Exception {
        Application app = AppFixture.newProcess();
        AppFixture.writeLibrary(app);
        AppHolder.INSTANCE.init(app);
        awaitLibrary(2);
        ProviderInfo info = new ProviderInfo();
        info.authority = app.getPackageName() + ".transfer";
        // The authority is the package name plus ".transfer", and the query URI below is built
        // from that same value.
        ContentProvider provider = Robolectric.buildContentProvider(EditionTransferProvider.class).create(info).get();
        Cursor cursor = provider.query(Uri.parse("content://" + info.authority + "/containers"),
                new String[]{"valsara_id", "_display_name", "_size", "valsara_active", "valsara_recovery"}, null, null, null);
        Set<String> names = new HashSet<>();
        while (cursor.moveToNext()) {
            names.add(cursor.getString(1));
            // Column 3 is valsara_active, which must be zero for every listed container.
            assertEquals(0, cursor.getInt(3));
        }
        assertEquals(Set.of("Travel.vdf", "Work.vdf"), names);
        // Besides the rows, the cursor extras carry the provider's status: valsara_busy must be
        // false and a valsara_network key must be present.
        assertFalse(cursor.getExtras().getBoolean("valsara_busy"));
        assertTrue(cursor.getExtras().containsKey("valsara_network"));
    }

    @Test
    public void sessionServicePostsItsNotificationAndLockReceiverFinishes() throws Exception {
        Application app = AppFixture.newProcess();
        SessionService service = Robolectric.buildService(SessionService.class).create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(app.getString(com.valsara.android.pro.dev.R.string.notification_title), notification.extras.getString(Notification.EXTRA_TITLE));

        LockReceiver receiver = new LockReceiver();
        Intent lock = new Intent("com.valsara.android.action.LOCK").setClass(app, LockReceiver.class);
        android.content.BroadcastReceiver.PendingResult pending =
                new android.content.BroadcastReceiver.PendingResult(0, null, null, 0, false, false, null, 0, 0);
        receiver.setPendingResult(pending);
        receiver.onReceive(app, lock);
        ShadowBroadcastPendingResult shadowPending = Shadows.shadowOf(pending);
        // Waits up to 10 seconds for the receiver to finish, so the lock state is read only after
        // its work is done.
        shadowPending.getFuture().get(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(LockState.Locked, AppHolder.lockStatus().state);
    }
}
