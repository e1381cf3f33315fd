/*
 * Tests the keyfile-sharing flow: saving this device's keyfile, sealing a container's keyfile into
 * an envelope for chosen recipients, opening a container from an envelope, the key commands run
 * through Keys and ParserCommands, and KeyFile's format rules. newInstall gives each test a new
 * process, an emptied Keystore provider and an initialised AppHolder, and waits until the library
 * is no longer busy. Files go to a docs folder in the cache, and every document picker is answered
 * by returning a file Uri to the activity. shared() performs the first two jobs and leaves
 * keyfile, envelope and shown for the tests that build on it. Helpers poll the activity's view
 * tree while idling the main looper, for up to 30 seconds.
 */
package com.valsara.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppHolder;
import unnamed.ByteSource;
import unnamed.BytesTask;
import unnamed.Certificate;
import unnamed.CopySpec;
import unnamed.KemPrivateKey;
import unnamed.KeyFile;
import unnamed.KeyParams;
import unnamed.Keys;
import unnamed.KeystoreProvider;
import unnamed.LibraryStore;
import unnamed.LockState;
import unnamed.MainActionTask;
import unnamed.ParserCommands;
import unnamed.PrivateKeyParams;
import unnamed.RecoveryKeySource;
import unnamed.SealTask;
import unnamed.SharingIdentityPolicy;

@RunWith(RobolectricTestRunner.class)
public class SharingTest {
    Application app;
    File docs;

    @Before
    public void newInstall() throws Exception {
        app = AppFixture.newProcess();
        // A fresh install: the Keystore stand-in keeps no keys of an earlier test's app.
        KeystoreProvider.keys.clear();
        KeystoreProvider.loaded = false;
        // Init comes after the Keystore reset, so it starts without any earlier identity; the
        // library loads asynchronously, hence the wait.
        AppHolder.INSTANCE.init(app);
        idleUntil(() -> !LibraryStore.isBusy());
        // Pickers return Uris of files in this folder.
        docs = new File(app.getCacheDir(), "docs");
        docs.mkdirs();
    }

    /**
     * Unlike the loop in NetworkLocationsTest, there is no final idle and the condition may throw;
     * callers assert after it.
     */
    static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Pre-order: a parent comes before its children, which sets the order of the screen text and
     * which button click finds first.
     */
    static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static List<View> views(Activity activity) {
        List<View> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    static String screen(Activity activity) {
        StringBuilder sb = new StringBuilder();
        for (View v : views(activity)) {
            if (v instanceof TextView) {
                // One line per TextView: class name, text, hint in brackets for an EditText, and
                // "(disabled)" when disabled. An empty EditText hinted "Passphrase" reads
                // "EditText  [Passphrase]", with two spaces.
                sb.append(v.getClass().getSimpleName()).append(' ').append(((TextView) v).getText()).append(v instanceof EditText ? " [" + ((EditText) v).getHint() + "]" : "")
                        .append(v.isEnabled() ? "" : " (disabled)").append('\n');
            }
        }
        return sb.toString();
    }

    static String await(Activity activity, String part) throws Exception {
        idleUntil(() -> screen(activity).contains(part));
        String s = screen(activity);
        assertTrue(s, s.contains(part));
        return s;
    }

    /** Clicks the enabled button whose text starts with label, once it shows. */
    static void click(Activity activity, String label) throws Exception {
        // The label is a prefix, and disabled buttons are skipped, so a button is clicked only
        // once it is enabled; the first match in tree order wins.
        Button[] found = new Button[1];
        idleUntil(() -> {
            for (View v : views(activity)) {
                if (v instanceof Button && v.isEnabled() && ((Button) v).getText().toString().startsWith(label)) {
                    found[0] = (Button) v;
                    return true;
                }
            }
            return false;
        });
        assertTrue(label + " in\n" + screen(activity), found[0] != null);
        found[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches the exact hint and fails at once, without waiting, when no field has it.
     */
    static void type(Activity activity, String hint, String text) {
        for (View v : views(activity)) {
            if (v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint()))) {
                ((EditText) v).setText(text);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(hint + " in\n" + screen(activity));
    }

    /** Answers the picker the last click started, as a documents app does. */
    static void pick(Activity activity, Uri uri) {
        // Takes the next queued for-result intent and sends RESULT_OK with the Uri as its data.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String hex(byte[] bytes) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Lowercase hex of the SHA-256 digest of the bytes, not of the bytes themselves; b & 255
        // keeps negative bytes to two digits.
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
            sb.append(String.format("%02x", b & 255));
        }
        return sb.toString();
    }

    SharingActivity start(String entry) {
        Intent intent = new Intent(app, SharingActivity.class);
        // Without the extra the activity opens with no container selected.
        if (entry != null) {
            intent.putExtra("entry", entry);
        }
        return Robolectric.buildActivity(SharingActivity.class, intent).setup().get();
    }

    /** The main screen's "Keyfile sharing": in the row of the entry labelled so, or the screen's own (label null). */
    SharingActivity fromMain(String label) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Button> found = new ArrayList<>();
        idleUntil(() -> {
            found.clear();
            for (View v : views(main)) {
                if (v instanceof Button && ((Button) v).getText().toString().equals("Keyfile sharing")) {
                    found.add((Button) v);
                }
            }
            // Ready when there is one button per library entry plus the screen's own button.
            return found.size() == 1 + LibraryStore.getLibrary().size();
        });
        Button button = found.get(found.size() - 1);
        // A button whose parent also holds a TextView with exactly the label text is chosen. A
        // null label matches no text, so the last button found is kept.
        for (Button b : found) {
            for (View v : views(main)) {
                button = v instanceof TextView && ((TextView) v).getText().toString().equals(label) && v.getParent() == b.getParent() ? b : button;
            }
        }
        button.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // The started intent carries "entry" exactly when a row's button was used.
        assertEquals(label == null, !started.hasExtra("entry"));
        return Robolectric.buildActivity(SharingActivity.class, started).setup().get();
    }

    static final String PASSWORD = "secret-pass";

    /** A container made through the app, as its create dialog does. */
    Certificate container(String label) throws Exception {
        byte[] password = PASSWORD.getBytes();
        // The library is searched by label after the task returns; an AssertionError naming the
        // label means no entry was added.
        new MainActionTask(app, new CopySpec(label, true, 8L << 20, password, 0, true, null), password.clone(), (byte) 14).invoke();
        for (Object e : LibraryStore.getLibrary()) {
            if (((Certificate) e).label.equals(label)) {
                return (Certificate) e;
            }
        }
        throw new AssertionError(label);
    }

    Uri doc(String name, byte[] data) throws Exception {
        File file = new File(docs, name);
        Files.write(file.toPath(), data);
        return Uri.fromFile(file);
    }

    /** Job 1 from the main screen: this device's keyfile under the name, and the shown message. */
    String saveDeviceKeyfile(String name) throws Exception {
        SharingActivity activity = fromMain(null);
        // The file name field starts out with that name, so it is only retyped for other names.
        if (!name.equals("ValsaRa.hdkey")) {
            type(activity, "File name", name);
        }
        click(activity, "Choose folder");
        pick(activity, Uri.fromFile(docs));
        click(activity, "Save this device's keyfile");
        return await(activity, "Saved ");
    }

    /** Job 2's form in Share mode: passphrase, keyfile, the recipient added and chosen, the folder. */
    SharingActivity shareForm(SharingActivity activity, File recipient, String passphrase) throws Exception {
        type(activity, "Passphrase", passphrase);
        click(activity, "Choose keyfile");
        // The keyfile picked is 32 zero bytes; the recipient is shown for confirmation and added
        // before the folder is chosen.
        pick(activity, doc("recovery.key", new byte[32]));
        click(activity, "Add recipient");
        pick(activity, Uri.fromFile(recipient));
        await(activity, "Add this recipient?");
        click(activity, "Add");
        click(activity, "Choose folder");
        pick(activity, Uri.fromFile(docs));
        return activity;
    }

    /** Job 2 from the entry's row: saves the envelope under the name; the shown message. */
    String shareEnvelope(SharingActivity activity, File recipient, String passphrase, String name, String expect) throws Exception {
        // The first "Share" click selects the mode; the second confirms the one-recipient dialog
        // that Save envelope raises.
        click(activity, "Share");
        shareForm(activity, recipient, passphrase);
        type(activity, "File name", name);
        click(activity, "Save envelope");
        await(activity, "Seal this container's keyfile for 1 recipient(s)?");
        click(activity, "Share");
        return await(activity, expect);
    }

    /** Job 3 on the entry's sharing screen (OPEN is its first mode): the message shows; on success it finishes. */
    void openEnvelope(SharingActivity activity, Uri envelope, String expect) throws Exception {
        type(activity, "Passphrase", "new-pass");
        click(activity, "Choose envelope");
        pick(activity, envelope);
        click(activity, "Open container");
        await(activity, expect);
        // The activity must be finishing exactly when the success message shows.
        assertEquals(expect.equals("Container opened."), activity.isFinishing());
    }

    File keyfile;
    File envelope;
    String shown;

    /** Jobs 1 and 2 for a new container: this device's keyfile, and an envelope sealed for it. */
    Certificate shared() throws Exception {
        // This device's keyfile is saved first, so it can be the envelope's recipient; sealing
        // uses the container's own password.
        saveDeviceKeyfile("phone.hdkey");
        keyfile = new File(docs, "phone.hdkey");
        Certificate entry = container("Travel");
        shown = shareEnvelope(fromMain("Travel"), keyfile, PASSWORD, "travel.hdkey", "Saved travel.hdkey.");
        envelope = new File(docs, "travel.hdkey");
        return entry;
    }

    @Test
    public void deviceKeyfileIsSavedWithItsFingerprint() throws Exception {
        String shown = saveDeviceKeyfile("ValsaRa.hdkey");
        byte[] keyfile = Files.readAllBytes(new File(docs, "ValsaRa.hdkey").toPath());
        // The fingerprint shown is the SHA-256 hex of the saved keyfile's bytes.
        assertTrue(shown, shown.contains("Saved ValsaRa.hdkey. Confirm this fingerprint over a separate trusted channel.\n" + hex(keyfile)));
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        assertTrue(store.containsAlias("valsara-sharing-identity"));
        assertEquals(92, new File(app.getNoBackupFilesDir(), "sharing-identity").length());
        // The keyfile is the public key of the identity sealed under that key.
        assertArrayEquals(keyfile, publicKey(SharingIdentityPolicy.ZeroKind.getSharingIdentity(app)));
        // The identity stays: the same keyfile again.
        saveDeviceKeyfile("again.hdkey");
        assertArrayEquals(keyfile, Files.readAllBytes(new File(docs, "again.hdkey").toPath()));
        // A name already taken in the folder gets a numbered one.
        saveDeviceKeyfile("ValsaRa.hdkey");
        assertArrayEquals(keyfile, Files.readAllBytes(new File(docs, "ValsaRa (1).hdkey").toPath()));
    }

    @Test
    public void containerIsSharedToARecipient() throws Exception {
        shared();
        // After success the passphrase field is shown empty again.
        assertTrue(shown, shown.contains("EditText  [Passphrase]"));
        byte[] recipient = Files.readAllBytes(keyfile.toPath());
        // Recipients are kept in preferences keyed by the hex SHA-256 of their keyfile.
        assertEquals(Set.of(hex(recipient)), app.getSharedPreferences("sharing-recipients", 0).getAll().keySet());
        // The envelope is one recipient's: its id is the SHA-256 of the recipient's keyfile.
        KeyFile parsed = KeyFile.parseKeyFile(Files.readAllBytes(envelope.toPath()));
        // encodedKey is compared with SHA-256 applied twice to the recipient's keyfile.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(MessageDigest.getInstance("SHA-256").digest(recipient)), parsed.encodedKey);
    }

    @Test
    public void sharedContainerOpensWithItsEnvelope() throws Exception {
        shared();
        openEnvelope(fromMain("Travel"), Uri.fromFile(envelope), "Container opened.");
        assertEquals(LockState.Open, AppHolder.lockStatus().state);
        // Locking here ends the session the envelope opened.
        AppHolder.INSTANCE.lock(null);
    }

    static <T> T offMain(Callable<T> call) throws Exception {
        // The call runs on a new thread while this thread keeps idling the main looper. When the
        // 30-second wait ends first, get throws TimeoutException after one more second.
        java.util.concurrent.FutureTask<T> task = new java.util.concurrent.FutureTask<>(call);
        new Thread(task).start();
        idleUntil(task::isDone);
        return task.get(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    static byte[] publicKey(byte[] identity) {
        // Derives the public key locally from a 64-byte identity, to compare with what the service
        // returns.
        return new KemPrivateKey(new PrivateKeyParams(KeyFile.keyPurpose, identity, null)).publicKey().getEncoded();
    }

    static byte[] random(int n) {
        byte[] b = new byte[n];
        new java.security.SecureRandom().nextBytes(b);
        return b;
    }

    static void assertInvalid(Callable<?> call) {
        Exception e = assertThrows(Exception.class, call::call);
        // Any exception passes only if its message is exactly this text.
        assertEquals("Invalid keyfile sharing data", e.getMessage());
    }

    /** Job 4: ParserService's key commands as the app's client (Keys) calls them. */
    @Test
    public void keyCommandsRunInTheIsolatedService() throws Exception {
        byte[] a = offMain(() -> Keys.b(app, "generate", new KeyParams(64, 64, 1), null, 24));
        byte[] b = offMain(() -> Keys.b(app, "generate", new KeyParams(64, 64, 1), null, 24));
        // Two generated identities must differ.
        assertFalse(Arrays.equals(a, b));
        byte[] publicA = offMain(() -> Keys.b(app, "public", new KeyParams(1, 2048, 1), new ByteSource(a, (byte) 4), 8));
        assertArrayEquals(publicKey(a), publicA);
        byte[] fingerprint = offMain(() -> Keys.b(app, "fingerprint", new KeyParams(32, 32, 1), new BytesTask(publicA, (byte) 2), 8));
        // The test's hex hashes first, so SealTask.hex must give the hex of the SHA-256 digest.
        assertEquals(hex(publicA), SealTask.hex(publicA));
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(publicA), fingerprint);
        byte[] salt = random(16);
        byte[] key = random(32);
        // The seal input is the 16-byte salt, the 32-byte key, a recipient count of 2, then each
        // public key after its length.
        byte[] sealed = offMain(() -> Keys.sealKey(app, "seal", new KeyParams(1, 65536, 1), out -> {
            out.write(salt);
            out.write(key);
            out.writeByte(2);
            for (byte[] p : new byte[][]{publicA, publicKey(b)}) {
                out.writeInt(p.length);
                out.write(p);
            }
        }, 8));
        // Each recipient's identity opens the same 48 bytes: the salt followed by the key.
        for (byte[] identity : new byte[][]{a, b}) {
            byte[] opened = offMain(() -> Keys.openKey(app, "open", new KeyParams(48, 48, 1), out -> out.write(identity), new RecoveryKeySource(sealed, (byte) 3)));
            assertArrayEquals(salt, Arrays.copyOf(opened, 16));
            assertArrayEquals(key, Arrays.copyOfRange(opened, 16, 48));
        }
        // Not a recipient; a public key that is not one; the commands outside the isolated service.
        byte[] other = random(64);
        // An identity that is not a recipient fails to open, and 32 random bytes fail the
        // fingerprint command.
        assertThrows(Exception.class, () -> offMain(() -> Keys.openKey(app, "open", new KeyParams(48, 48, 1), out -> out.write(other), new RecoveryKeySource(sealed, (byte) 3))));
        assertThrows(Exception.class, () -> offMain(() -> Keys.b(app, "fingerprint", new KeyParams(32, 32, 1), new BytesTask(random(32), (byte) 2), 8)));
        ParcelFileDescriptor[] pair = ParcelFileDescriptor.createSocketPair();
        // Called directly instead of through the service, execute returns false for "generate" on
        // this thread and for an unknown command off the main thread.
        assertFalse(ParserCommands.execute("generate", pair[1]));
        assertFalse(offMain(() -> ParserCommands.execute("unknown", pair[1])));
    }

    @Test
    public void keyFileTakesOnlyItsExactFormat() throws Exception {
        // 33 identities: the first 32 are the file's recipients and the 33rd is an outsider.
        byte[][] keys = new byte[33][];
        byte[][] identities = new byte[33][];
        for (int i = 0; i < 33; i++) {
            identities[i] = random(64);
            keys[i] = publicKey(identities[i]);
        }
        byte[] salt = random(16);
        byte[] key = random(32);
        // Seals for 32 recipients, the most that createKeyFile accepts below.
        byte[] file = KeyFile.createKeyFile(Arrays.copyOf(keys, 32), salt, key);
        KeyFile parsed = KeyFile.parseKeyFile(file);
        assertArrayEquals(file, parsed.keyEnvelope.toBytes());
        // The last of the 32 recipients opens the key.
        byte[] opened = parsed.deriveSharedKey(identities[31]);
        assertArrayEquals(key, Arrays.copyOfRange(opened, 16, 48));
        // A 63-byte identity and the outsider's identity are both refused with the sharing
        // message.
        assertInvalid(() -> parsed.deriveSharedKey(Arrays.copyOf(identities[0], 63)));
        assertInvalid(() -> parsed.deriveSharedKey(identities[32]));
        // Recipients 1 to 32, none twice; a 16-byte salt and a 32-byte key.
        KeyFile.parseKeyFile(KeyFile.createKeyFile(new byte[][]{keys[0]}, salt, key));
        // Refused: no recipients, 33 recipients, one recipient twice, and a 15-byte salt. A public
        // key one byte too long throws without needing that message.
        assertInvalid(() -> KeyFile.createKeyFile(new byte[0][], salt, key));
        assertInvalid(() -> KeyFile.createKeyFile(keys, salt, key));
        assertInvalid(() -> KeyFile.createKeyFile(new byte[][]{keys[0], keys[0]}, salt, key));
        assertInvalid(() -> KeyFile.createKeyFile(new byte[][]{keys[0]}, Arrays.copyOf(salt, 15), key));
        assertThrows(Exception.class, () -> KeyFile.createKeyFile(new byte[][]{Arrays.copyOf(keys[0], keys[0].length + 1)}, salt, key));
        // A byte more, or one byte changed, is not the file.
        assertThrows(Exception.class, () -> KeyFile.parseKeyFile(Arrays.copyOf(file, file.length + 1)));
        // Flipping the low bit at offsets 4, 40, the middle, and 100 before the end must make
        // parsing or opening throw with a message.
        for (int at : new int[]{4, 40, file.length / 2, file.length - 100}) {
            byte[] changed = file.clone();
            changed[at] ^= 1;
            Exception e = assertThrows(Exception.class, () -> KeyFile.parseKeyFile(changed).deriveSharedKey(identities[0]));
            assertTrue(e.toString(), e.getMessage() != null);
        }
    }

    @Test
    public void modesStartFromTheEntryAndSwitchFreshly() throws Exception {
        Certificate entry = container("Travel");
        // An unknown entry id opens in device mode only: "This device" is disabled as the current
        // mode, the file name field is shown and no passphrase field is.
        String s = screen(start("no-such-entry"));
        assertTrue(s, s.contains("Button This device (disabled)") && s.contains("EditText ValsaRa.hdkey [File name]") && !s.contains("Passphrase"));
        SharingActivity activity = start(entry.id);
        s = screen(activity);
        // With a real entry the first mode is Open, and its button is disabled as the current
        // mode.
        assertTrue(s, s.contains("Button Open (disabled)") && s.contains("Container: Travel") && s.contains("Choose envelope") && !s.contains("File name"));
        type(activity, "Passphrase", "typed");
        click(activity, "Choose envelope");
        pick(activity, doc("some.hdkey", new byte[8]));
        click(activity, "Share");
        // Switching to Share clears what Open mode held: the passphrase is empty again and Save
        // stays disabled until a recipient is chosen.
        s = await(activity, "ValsaRa-shared.hdkey");
        assertTrue(s, s.contains("EditText  [Passphrase]") && s.contains("Choose keyfile") && s.contains("Add recipient"));
        assertTrue(s, s.contains("Button Save envelope (disabled)"));
        click(activity, "This device");
        // Back in device mode the default file name shows, without the share fields.
        s = await(activity, "EditText ValsaRa.hdkey");
        assertTrue(s, !s.contains("Passphrase") && !s.contains("Add recipient"));
    }

    @Test
    public void recipientsAreCheckedKeysAndOneIsNeeded() throws Exception {
        Certificate entry = container("Travel");
        SharingActivity activity = start(entry.id);
        // A file that is no public key is refused by the fingerprint command.
        click(activity, "Share");
        click(activity, "Add recipient");
        // 40 random bytes are no public key; the fingerprint command fails and no confirmation
        // appears.
        pick(activity, doc("notes.txt", random(40)));
        await(activity, "key command fingerprint failed");
        assertFalse(screen(activity).contains("Add this recipient?"));
        File recipient = new File(docs, "friend.hdkey");
        Files.write(recipient.toPath(), publicKey(random(64)));
        shareForm(activity, recipient, PASSWORD);
        // With the recipient ticked, the Save line has no "(disabled)" suffix.
        assertTrue(screen(activity).contains("Button Save envelope\n"));
        // Toggles every checkbox on screen, which unticks the added recipient and disables Save;
        // its fingerprint stays listed.
        for (View v : views(activity)) {
            if (v instanceof CheckBox) {
                v.performClick();
            }
        }
        String s = await(activity, "Button Save envelope (disabled)");
        assertTrue(s, s.contains(hex(Files.readAllBytes(recipient.toPath()))));
    }

    @Test
    public void sharingAndOpeningRefuseWhatDoesNotMatch() throws Exception {
        Certificate travel = shared();
        Certificate work = container("Work");
        // A wrong passphrase seals nothing; another container's envelope, or a changed one, opens nothing.
        shareEnvelope(fromMain("Travel"), keyfile, "wrong-pass", "work.hdkey", "Keyfile password invalid");
        assertFalse(new File(docs, "work.hdkey").exists());
        // Travel's envelope cannot open Work.
        openEnvelope(start(work.id), Uri.fromFile(envelope), "The password, keyfile or selected container could not be verified.");
        byte[] tampered = Files.readAllBytes(envelope.toPath());
        // Flipping one bit in the middle makes the open command fail, and the volume stays locked.
        tampered[tampered.length / 2] ^= 1;
        openEnvelope(start(travel.id), doc("tampered.hdkey", tampered), "key command open failed");
        assertEquals(LockState.Locked, AppHolder.lockStatus().state);
    }

    @Test
    public void lostIdentityIsReplacedOnlyWhenConfirmed() throws Exception {
        saveDeviceKeyfile("old.hdkey");
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        // Deleting the Keystore alias leaves the saved identity unusable.
        store.deleteEntry("valsara-sharing-identity");
        SharingActivity activity = fromMain(null);
        type(activity, "File name", "new.hdkey");
        click(activity, "Choose folder");
        pick(activity, Uri.fromFile(docs));
        click(activity, "Save this device's keyfile");
        await(activity, "Create a new sharing identity for this device?");
        // Nothing is written until the new identity is confirmed.
        assertFalse(new File(docs, "new.hdkey").exists());
        click(activity, "Create new identity");
        await(activity, "Saved new.hdkey.");
        // The new identity yields a keyfile different from the old one.
        assertFalse(Arrays.equals(Files.readAllBytes(new File(docs, "old.hdkey").toPath()), Files.readAllBytes(new File(docs, "new.hdkey").toPath())));
    }
}
