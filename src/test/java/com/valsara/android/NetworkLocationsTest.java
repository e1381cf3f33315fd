/*
 * Tests saved network locations end to end. For most tests a native SMB server process on loopback
 * serves a temporary share holding a container made by the native worker. MainActivity's dialogs
 * are filled by field hints and labels, and the tests then wait for AppHolder's lock status,
 * NetworkLocationStore's list or the network-locations.json file in no-backup storage to change.
 * The wait helpers poll a condition, idling the main looper between checks, for up to 20 seconds,
 * and assert only afterwards. The last tests call the store's address, credential, parsing and
 * error-mapping functions directly.
 */
package com.valsara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.valsara.android.pro.dev.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppHolder;
import unnamed.LockState;
import unnamed.LockStatus;
import unnamed.NetworkLocationStore;
import unnamed.NetworkState;

@RunWith(RobolectricTestRunner.class)
public class NetworkLocationsTest {
    /**
     * Null in tests that never start the server; stop checks for that.
     */
    private Process server;
    /**
     * Stays 8445 unless startServer reads the server's real port or a test binds its own socket;
     * saved() writes whatever value it holds into the entry.
     */
    private int port = 8445;
    private File share;

    @After
    public void stop() throws Exception {
        // Locking comes before the server is killed, so a lock that stores the container back
        // still has its share.
        AppHolder.INSTANCE.lock(null);
        if (server != null) {
            server.destroy();
        }
        if (share != null) {
            // Reverse path order lists children before their parent, so each directory is empty by
            // the time it is deleted; failed deletes are ignored.
            try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(share.toPath())) {
                files.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
    }

    /** The SMB stand-in on loopback: share "docs" of user alice, holding vault.vdf (password vault-pass). */
    private void startServer() throws Exception {
        share = Files.createTempDirectory("share").toFile();
        container(new File(share, "vault.vdf"), "vault-pass");
        server = new ProcessBuilder(new File("target/native/smbserver").getAbsolutePath(), share.getPath(), "docs", "alice", "smb-pass").start();
        // The server's first stdout line is its listening port; trim drops the line's surrounding
        // whitespace, and a non-numeric line throws NumberFormatException.
        port = Integer.parseInt(new BufferedReader(new InputStreamReader(server.getInputStream())).readLine().trim());
    }

    /** A new container made by the worker's create request, as the app's create does. */
    private static void container(File out, String password) throws Exception {
        File image = new File(out.getPath() + ".img");
        // A 1 << 20 = 1,048,576-byte zeroed image is written beside the output, at its path plus
        // ".img".
        Files.write(image.toPath(), new byte[1 << 20]);
        Process worker = new ProcessBuilder(new File("target/native/libhdworker.so").getAbsolutePath(), "create", image.getPath(), out.getPath()).start();
        unnamed.RequestBuilder request = new unnamed.RequestBuilder(100);
        request.putInt(0);
        request.putFlag(1);
        request.putBytePair(password.getBytes("UTF-8"), null);
        request.putString("");
        // The first two bytes receive the frame's length minus four, low byte first. A 60-byte
        // request gives 56 in frame[0] and 0 in frame[1]. Only the low 16 bits are written.
        int body = request.length - 4;
        byte[] frame = java.util.Arrays.copyOf(request.buffer, request.length);
        frame[0] = (byte) body;
        frame[1] = (byte) (body >> 8);
        OutputStream in = worker.getOutputStream();
        in.write(frame);
        // Closing the pipe ends the worker's input; it must then exit with status 0 and leave a
        // non-empty container.
        in.close();
        assertEquals(0, worker.waitFor());
        assertTrue(out.length() > 0);
    }

    /**
     * Gives up silently after 20 seconds; callers assert the condition themselves so the failure
     * message shows the screen.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle after the loop runs work that was posted while the last check passed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // An EditText matches by its hint's prefix (a null hint becomes "null") and never by its
        // text. Any other TextView needs exactly equal text. The search is depth-first, and the
        // first match in child order wins.
        if (view instanceof EditText ? String.valueOf(((EditText) view).getHint()).startsWith(text)
                : view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View view(MainActivity activity, String text) throws InterruptedException {
        // The one-element array carries the match out of the lambda, which may only capture
        // effectively final locals.
        View[] found = new View[1];
        idleUntil(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        assertTrue(text + " in " + screen(activity), found[0] != null);
        return found[0];
    }

    /** The transport switch, beside its label. */
    private static CompoundButton transport(MainActivity activity) throws InterruptedException {
        ViewGroup row = (ViewGroup) view(activity, activity.getString(R.string.network_transport)).getParent();
        // The switch is taken to be the last child of the label's parent row; any other view there
        // makes the cast fail.
        return (CompoundButton) row.getChildAt(row.getChildCount() - 1);
    }

    private static void click(MainActivity activity, String text) throws InterruptedException {
        view(activity, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(MainActivity activity, String hint, String value) throws InterruptedException {
        ((EditText) view(activity, hint)).setText(value);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String screen(MainActivity activity) {
        return String.join("\n", AppFixture.texts(activity.getWindow().getDecorView()));
    }

    private static String awaitScreen(MainActivity activity, String part) throws InterruptedException {
        idleUntil(() -> screen(activity).contains(part));
        String text = screen(activity);
        assertTrue(text, text.contains(part));
        return text;
    }

    /** The form's credentials and the server's port (behind the transport switch). */
    private void credentials(MainActivity activity, String smbPassword) throws InterruptedException {
        type(activity, "User name", "alice");
        type(activity, activity.getString(R.string.network_smb_password), smbPassword);
        type(activity, activity.getString(R.string.network_vdf_password), "vault-pass");
        CompoundButton transport = transport(activity);
        // Clicked only when off, so calling credentials twice leaves the transport on. The Port
        // field is typed after it because it sits behind this switch.
        if (!transport.isChecked()) {
            transport.performClick();
        }
        type(activity, "Port", String.valueOf(port));
    }

    private MainActivity addLocation(Application app, String label, String smbPassword) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, "Add network location");
        type(activity, "Label", label);
        type(activity, "Server", "127.0.0.1");
        type(activity, "Share", "docs");
        type(activity, "Path of the container file", "vault.vdf");
        credentials(activity, smbPassword);
        click(activity, "Connect");
        return activity;
    }

    private static String locationsFile(Application app) {
        try {
            // A missing or unreadable file reads as "", so callers' contains checks fail instead
            // of throwing.
            return new String(Files.readAllBytes(new File(app.getNoBackupFilesDir(), "network-locations.json").toPath()), "UTF-8");
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** One saved location "Office" on the stand-in server, its file at path. */
    private void saved(Application app, String path) throws Exception {
        // The entry has a fixed id and volume id, lastUsed 0 and idleMinutes 0, and points at the
        // current port on loopback.
        AppFixture.writeLocations(app, "{\"entries\":[{\"id\":\"" + AppFixture.LOCATION_ID + "\",\"label\":\"Office\",\"server\":\"127.0.0.1:" + port
                + "\",\"share\":\"docs\",\"path\":\"" + path + "\",\"volumeId\":\"fedcba9876543210fedcba9876543210\",\"lastUsed\":0,\"idleMinutes\":0}]}");
    }

    /** The saved location's menu entry (Settings, Verify, Recover, Remove), from the main screen. */
    private static MainActivity menu(String entry) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity, "More");
        click(activity, entry);
        return activity;
    }

    @Test
    public void addingLocationConnectsItsContainerAndSavesIt() throws Exception {
        Application app = AppFixture.newProcess();
        startServer();
        MainActivity activity = addLocation(app, "Office", "smb-pass");
        // The connect runs asynchronously; the status is read only once it reports Open or the
        // wait ends.
        idleUntil(() -> AppHolder.lockStatus().state == LockState.Open);
        LockStatus status = AppHolder.lockStatus();
        assertEquals(screen(activity), LockState.Open, status.state);
        assertTrue(status.networkAvailable);
        NetworkState saved = (NetworkState) NetworkLocationStore.getLocations().get(0);
        assertEquals(saved.id, status.locationId);
        assertEquals("127.0.0.1:" + port, saved.server);
        assertTrue(locationsFile(app).contains("\"label\":\"Office\""));
        // The connection has ended its handshake: it is no longer the active one.
        assertNull(AppHolder.activeRunner);
        AppHolder.INSTANCE.lock(null);
        // The status was captured before locking; its volume came from a connect without "allow
        // writes", so it was read-only.
        assertTrue(status.volume.readOnly);

        // Connected again from the list with writes allowed: locking stores the container back.
        Object before = Files.getAttribute(new File(share, "vault.vdf").toPath(), "unix:ino");
        click(activity, "Connect");
        ((View) view(activity, app.getString(R.string.allow_writes)).getParent()).performClick();
        credentials(activity, "smb-pass");
        click(activity, "Connect");
        idleUntil(() -> AppHolder.lockStatus().state == LockState.Open);
        assertFalse(AppHolder.lockStatus().volume.readOnly);
        AppHolder.INSTANCE.lock(null);
        // After a writable session, locking must leave a different file at the same path.
        assertTrue(!before.equals(Files.getAttribute(new File(share, "vault.vdf").toPath(), "unix:ino")));
    }

    /** The location's idle timeout: the system's alarm at its end locks the volume; locking earlier cancels it. */
    @Test
    public void idleTimeoutLocksTheLocationsVolume() throws Exception {
        Application app = AppFixture.newProcess();
        startServer();
        // The replacements point the fixture's "localhost" server at this server and append
        // idleMinutes 15 inside the entry's closing braces.
        AppFixture.writeLocations(app, AppFixture.location("Office").replace("localhost", "127.0.0.1:" + port).replace("}]}", ",\"idleMinutes\":15}]}"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        org.robolectric.shadows.ShadowAlarmManager alarms = shadowOf(app.getSystemService(android.app.AlarmManager.class));
        for (int round = 0; round < 2; round++) {
            click(activity, "Connect");
            credentials(activity, "smb-pass");
            click(activity, "Connect");
            idleUntil(() -> AppHolder.lockStatus().state == LockState.Open);
            org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
            // The alarm must lie within 15 × 60000 = 900,000 ms of now and more than 840,000 ms
            // away; the lower bound allows for time spent connecting before the check.
            long left = alarm.triggerAtTime - android.os.SystemClock.elapsedRealtime();
            assertTrue(String.valueOf(left), left > 14 * 60000L && left <= 15 * 60000L);
            // Round 0 locks early and expects the alarm cancelled. Round 1 fires the alarm and
            // expects the volume locked.
            if (round == 0) {
                AppHolder.INSTANCE.lock(null);
                assertNull(alarms.peekNextScheduledAlarm());
            } else {
                // The system sends the alarm's intent to the receiver that the manifest declares.
                alarms.fireAlarm(alarm);
                idleUntil(() -> AppHolder.lockStatus().state == LockState.Locked);
                assertEquals(LockState.Locked, AppHolder.lockStatus().state);
            }
        }
    }

    @Test
    public void locationsAreCheckedEditedRemovedAndReadBackAtStart() throws Exception {
        Application app = AppFixture.newProcess();
        saved(app, "vault.vdf");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitScreen(activity, "Office");
        click(activity, "Add network location");
        // "office" differs from the saved "Office" only in case and is refused as a label.
        type(activity, "Label", "office");
        click(activity, "Connect");
        awaitScreen(activity, app.getString(R.string.network_label_invalid));
        type(activity, "Label", "Home");
        // A host that contains a colon is refused, as buildServerAddress does for "a:b" in the
        // test below.
        type(activity, "Server", "bad:host");
        type(activity, "Share", "docs");
        type(activity, "Path of the container file", "vault.vdf");
        click(activity, "Connect");
        awaitScreen(activity, app.getString(R.string.network_location_invalid));
        click(activity, "Cancel");

        // Settings: a new label and an idle timeout, saved at once.
        activity = menu("Settings");
        type(activity, "Label", "Office 2");
        // The transport switch is toggled so the Port field behind it shows while the other
        // settings are changed.
        transport(activity).performClick();
        ((View) view(activity, "15 minutes").getParent()).performClick();
        click(activity, "Save");
        idleUntil(() -> locationsFile(app).contains("Office 2"));
        assertTrue(locationsFile(app), locationsFile(app).contains("\"label\":\"Office 2\"") && locationsFile(app).contains("\"idleMinutes\":15"));

        // The next start reads the list back.
        AppFixture.newProcess();
        activity = menu("Remove");
        awaitScreen(activity, app.getString(R.string.network_remove_title, "Office 2"));
        click(activity, "Remove");
        idleUntil(() -> NetworkLocationStore.getLocations().isEmpty());
        // Once the store's list is empty, the file must no longer hold either label.
        assertFalse(locationsFile(app), locationsFile(app).contains("Office"));
    }

    @Test
    public void settingsThatCannotBeWrittenSaySo() throws Exception {
        Application app = AppFixture.newProcess();
        saved(app, "vault.vdf");
        MainActivity activity = menu("Settings");
        // The atomic write's temporary file cannot be made.
        new File(app.getNoBackupFilesDir(), "network-locations.json.new").mkdirs();
        type(activity, "Label", "Office 2");
        click(activity, "Save");
        awaitScreen(activity, app.getString(R.string.network_save_failed));
        // The failed save leaves the in-memory entry unchanged as well.
        assertEquals("Office", ((NetworkState) NetworkLocationStore.getLocations().get(0)).label);
    }

    @Test
    public void connectFailuresShowInTheDialogAndDropTheConnection() throws Exception {
        Application app = AppFixture.newProcess();
        startServer();
        // A wrong SMB password must show the login message, keep the volume locked, save no
        // location and leave no active connection.
        MainActivity activity = addLocation(app, "Office", "wrong-pass");
        awaitScreen(activity, app.getString(R.string.network_login_failed));
        assertEquals(LockState.Locked, AppHolder.lockStatus().state);
        assertTrue(NetworkLocationStore.getLocations().isEmpty());
        assertNull(AppHolder.activeRunner);

        // A server that takes the connection and never answers: the handshake's deadline ends it.
        try (java.net.ServerSocket silent = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            // Completes after the first byte from the app arrives or when the read fails; the
            // socket never answers.
            java.util.concurrent.CompletableFuture<Integer> heard = java.util.concurrent.CompletableFuture.supplyAsync(() -> {
                try {
                    return silent.accept().getInputStream().read();
                } catch (java.io.IOException e) {
                    return -1;
                }
            });
            port = silent.getLocalPort();
            // The add dialog is still open after the failed attempt, so only the port and
            // passwords are retyped.
            type(activity, "Port", String.valueOf(port));
            type(activity, activity.getString(R.string.network_smb_password), "smb-pass");
            type(activity, activity.getString(R.string.network_vdf_password), "vault-pass");
            click(activity, "Connect");
            idleUntil(heard::isDone);
            // While the handshake waits, the server address is recorded as the active one.
            assertEquals("127.0.0.1:" + port, AppHolder.activeServer);
            // The paused main looper's clock moves 121 seconds ahead, past the handshake's
            // deadline.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(121));
            awaitScreen(activity, app.getString(R.string.error_timeout));
        }
        // The deadline ended the connection, so no active server remains once the socket has
        // closed.
        assertNull(AppHolder.activeServer);
    }

    @Test
    public void verifyChecksTheSharedContainer() throws Exception {
        Application app = AppFixture.newProcess();
        startServer();
        // 8192 zero bytes: a file in the share that is not a valid container.
        Files.write(new File(share, "junk.vdf").toPath(), new byte[8192]);
        saved(app, "vault.vdf");
        MainActivity activity = menu("Verify");
        credentials(activity, "smb-pass");
        click(activity, "Verify");
        awaitScreen(activity, app.getString(R.string.network_verified));

        // The entry is rewritten and the process restarted, so the store loads the new path.
        saved(app, "junk.vdf");
        AppFixture.newProcess();
        activity = menu("Verify");
        credentials(activity, "smb-pass");
        click(activity, "Verify");
        awaitScreen(activity, app.getString(R.string.network_verify_failed));
    }

    @Test
    public void recoverCopiesTheSharedContainerIntoTheLibrary() throws Exception {
        Application app = AppFixture.newProcess();
        startServer();
        try (java.io.RandomAccessFile huge = new java.io.RandomAccessFile(new File(share, "huge.vdf"), "rw")) {
            // setLength makes the file 8L << 40 = 8,796,093,022,208 bytes long without writing any
            // data. Recovering it must fail for lack of local space.
            huge.setLength(8L << 40);
        }
        saved(app, "vault.vdf");
        MainActivity activity = menu("Recover");
        credentials(activity, "smb-pass");
        click(activity, "Recover");
        awaitScreen(activity, app.getString(R.string.network_recovered, "Office"));
        assertEquals("Office", ((unnamed.Certificate) unnamed.LibraryStore.getLibrary().get(0)).label);

        saved(app, "huge.vdf");
        AppFixture.newProcess();
        activity = menu("Recover");
        credentials(activity, "smb-pass");
        click(activity, "Recover");
        awaitScreen(activity, app.getString(R.string.network_recover_no_space));
    }

    @Test
    public void addressesAndCredentialsFollowTheirRules() throws Exception {
        // Port 445 is left out of the address, other ports follow a colon, and port 0, a host with
        // a colon or an empty host give null.
        assertEquals("srv", NetworkLocationStore.buildServerAddress("srv", "445"));
        assertEquals("srv:8445", NetworkLocationStore.buildServerAddress("srv", "8445"));
        assertNull(NetworkLocationStore.buildServerAddress("srv", "0"));
        assertNull(NetworkLocationStore.buildServerAddress("a:b", "1"));
        assertNull(NetworkLocationStore.buildServerAddress("", "445"));
        assertFalse(NetworkLocationStore.validateLocation("srv", "\u00e9".repeat(128), "p"));
        assertFalse(NetworkLocationStore.validateLocation("srv", "docs", "a\0b"));
        assertTrue(NetworkLocationStore.validateLocation("srv", "docs", "p".repeat(4096)));

        android.net.Network net = AppFixture.newProcess().getSystemService(android.net.ConnectivityManager.class).getActiveNetwork();
        long deadline = android.os.SystemClock.uptimeMillis() + 10_000;
        unnamed.ByteArrayHolder parsed = unnamed.BrokerConnector.resolveAddress(net, "127.0.0.1", deadline, new unnamed.CancelableTask());
        // Without a port the resolved pair carries 445; with ":8445" it carries 8445.
        assertEquals(445, parsed.second);
        assertEquals(8445, unnamed.BrokerConnector.resolveAddress(net, "127.0.0.1:8445", deadline, new unnamed.CancelableTask()).second);
        String[][] refused = {{"fe80::1", "EINVAL"}, {"127.0.0.1:0", "EINVAL"}, {"127.0.0.1:x", "EINVAL"}, {":445", "EINVAL"}};
        for (String[] address : refused) {
            try {
                unnamed.BrokerConnector.resolveAddress(net, address[0], deadline, new unnamed.CancelableTask());
                // AssertionError is an Error, so the catch below does not swallow it when the
                // address is accepted. Any exception other than ConflictException fails the cast.
                throw new AssertionError(address[0]);
            } catch (Exception e) {
                assertEquals(address[0], android.system.OsConstants.EINVAL, ((unnamed.ConflictException) e).errno);
            }
        }

        java.io.File file = java.io.File.createTempFile("credentials", null);
        file.deleteOnExit();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            unnamed.MiscUtils.writeCredentials(out, "alice", "", new byte[]{'p'});
        }
        // "HDN1", the three lengths (u32 LE), then user, domain and password.
        assertEquals("48444e31" + "05000000" + "00000000" + "01000000" + "616c696365" + "70", hex(Files.readAllBytes(file.toPath())));
        // Refused: an empty user, a 256-character user, an 8193-byte password, an empty password
        // and a user containing NUL.
        Object[][] bad = {{"", "", new byte[]{'p'}}, {"u".repeat(256), "", new byte[]{'p'}}, {"u", "", new byte[8193]}, {"u", "", new byte[0]}, {"u\0", "", new byte[]{'p'}}};
        for (Object[] credentials : bad) {
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                unnamed.MiscUtils.writeCredentials(out, (String) credentials[0], (String) credentials[1], (byte[]) credentials[2]);
                throw new AssertionError("accepted " + ((String) credentials[0]).length());
            } catch (java.io.IOException expected) {
                // Opening the stream truncates the file, so length 0 shows that the refused call
                // wrote no bytes before throwing.
                assertEquals(0, file.length());
            }
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            // Each byte becomes two lowercase hex digits; a negative byte such as -1 formats as
            // "ff".
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }

    @Test
    public void locationListRoundTripsAndRejectsBadEntries() {
        java.util.ArrayList<NetworkState> list = new java.util.ArrayList<>();
        list.add(new NetworkState(AppFixture.LOCATION_ID, "Office", "srv:8445", "docs", "a/vault.vdf", "fedcba9876543210fedcba9876543210", 7L, 30));
        String json = NetworkLocationStore.toJson(list);
        assertEquals(list, NetworkLocationStore.parseLocations(json));
        // 5000 idle minutes are read back as 1440, and a missing field reads as 0.
        assertEquals(1440, ((NetworkState) NetworkLocationStore.parseLocations(json.replace(":30", ":5000")).get(0)).idleMinutes);
        assertEquals(0, ((NetworkState) NetworkLocationStore.parseLocations(json.replace(",\"idleMinutes\":30", "")).get(0)).idleMinutes);
        // The text from the first entry's opening brace up to the list's closing bracket: one
        // entry, used to build a second one.
        String second = json.substring(json.indexOf('{', 1), json.lastIndexOf(']'));
        // Rejected in turn: an upper-case volume id, an empty share, a second entry whose "0123"
        // runs become "4567" and whose label is "office", and a second entry that differs only in
        // its label.
        String[] rejected = {json.replace("fedcba", "FEDCBA"), json.replace("\"docs\"", "\"\""),
                json.replace("]", "," + second.replace("0123", "4567").replace("Office", "office") + "]"),
                json.replace("]", "," + second.replace("Office", "Home") + "]")};
        for (String bad : rejected) {
            try {
                NetworkLocationStore.parseLocations(bad);
                throw new AssertionError(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void failuresMapToTheirMessages() {
        int fallback = R.string.network_verify_failed;
        // EACCES maps to the login message, ETIMEDOUT and SocketTimeoutException to the timeout
        // message, EIO to the caller's fallback, and a UserFacingException to the string it
        // carries.
        assertEquals(R.string.network_login_failed, unnamed.ErrorMessages.describe(new unnamed.ConflictException(android.system.OsConstants.EACCES), fallback));
        assertEquals(R.string.error_timeout, unnamed.ErrorMessages.describe(new unnamed.ConflictException(android.system.OsConstants.ETIMEDOUT), fallback));
        assertEquals(R.string.error_timeout, unnamed.ErrorMessages.describe(new java.net.SocketTimeoutException(), fallback));
        assertEquals(fallback, unnamed.ErrorMessages.describe(new unnamed.ConflictException(android.system.OsConstants.EIO), fallback));
        assertEquals(R.string.network_recover_no_space, unnamed.ErrorMessages.describe(new unnamed.UserFacingException(R.string.network_recover_no_space), fallback));
        // A newer connection stays the active one when an older one ends.
        unnamed.ExclusiveRunner newer = new unnamed.ExclusiveRunner();
        AppHolder.activeRunner = newer;
        unnamed.CapturePattern message = new unnamed.CapturePattern((byte) 0);
        Object[] got = new Object[1];
        // A runner that is not the active one leaves AppHolder.activeRunner untouched.
        NetworkLocationStore.clearActiveConnection(new unnamed.ExclusiveRunner(), value -> got[0] = value, message);
        assertEquals(newer, AppHolder.activeRunner);
        // The active runner itself is cleared, and the callback runs.
        NetworkLocationStore.clearActiveConnection(newer, value -> got[0] = "cleared", message);
        assertNull(AppHolder.activeRunner);
        assertEquals("cleared", got[0]);
    }

    /** Settings: a new path and label replace the location they were edited from, at the next start too. */
    @Test
    public void changedTargetReplacesTheEditedLocation() throws Exception {
        Application app = AppFixture.newProcess();
        startServer();
        // The copy gives the edited path a valid container to connect to.
        Files.copy(new File(share, "vault.vdf").toPath(), new File(share, "vault-2.vdf").toPath());
        saved(app, "vault.vdf");
        MainActivity activity = menu("Settings");
        type(activity, "Label", "Office 2");
        type(activity, "Path of the container file", "vault-2.vdf");
        credentials(activity, "smb-pass");
        click(activity, "Save");
        // Saving with a changed path connects to the new target, so the test waits for Open before
        // locking.
        idleUntil(() -> AppHolder.lockStatus().state == LockState.Open);
        assertEquals(screen(activity), LockState.Open, AppHolder.lockStatus().state);
        AppHolder.INSTANCE.lock(null);

        AppFixture.newProcess();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitScreen(activity, "Office 2");
        // The edit replaced the old entry, so after restart the list holds one location.
        assertEquals(locationsFile(app), 1, NetworkLocationStore.getLocations().size());
        NetworkState location = (NetworkState) NetworkLocationStore.getLocations().get(0);
        assertEquals("vault-2.vdf", location.path);
        click(activity, "Connect");
        credentials(activity, "smb-pass");
        click(activity, "Connect");
        idleUntil(() -> AppHolder.lockStatus().state == LockState.Open);
        assertEquals(screen(activity), location.id, AppHolder.lockStatus().locationId);
        // The open volume's root is the saved location's volume.
        assertEquals(location.volumeId, AppHolder.lockStatus().volume.rootId);
    }
}
