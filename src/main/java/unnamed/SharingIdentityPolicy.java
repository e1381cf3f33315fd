/*
 * Holds a set of small policy objects told apart by a one-byte kind, several composer-driven
 * rendering routines, and static helpers that seal data with Android Keystore AES-GCM keys. The
 * keystore helpers form one chain: getOrCreateKey fetches or makes a 256-bit key by alias,
 * getKeyForPurpose picks the alias, encryptEntry and decryptEntry turn a password plus key bytes
 * into a Base64 IV-and-ciphertext string and back, and loadSharingIdentity reads and unseals a
 * fixed-size file that getSharingIdentity wraps with error handling. The render methods share one
 * composer protocol: open a restart group, fold parameter changes into a dirty mask, run or skip
 * the body, then close the group and register a recompose callback. defaultFieldColors builds, and
 * caches on the palette, the FieldColors that renderEffects and renderTopBar take.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.ParcelFileDescriptor;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.util.AtomicFile;
import android.util.Base64;
import android.view.WindowManager;

import com.valsara.android.MainActivity;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import javax.crypto.AEADBadTagException;
import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Every interface method is answered by the same instance; only shouldShow, isEquivalent and
 * toString look at kind, and the rest behave identically for every instance.
 */
public final class SharingIdentityPolicy implements MutationPolicy, HostAttachListener, PointOffsetProvider,
        ContentsClearer, PriorityProvider, DefaultValueSource, EmptyMapSource, WindowBoundsCalculator {
    static { KeystoreProvider.install(); }

    /**
     * kind decides behaviour only in shouldShow (kind 5), isEquivalent (kind 12) and toString
     * (kinds 12 and 20).
     */
    public static final SharingIdentityPolicy ZeroKind = new SharingIdentityPolicy((byte) 0);
    public static final SharingIdentityPolicy OneKind = new SharingIdentityPolicy((byte) 1);
    public static final SharingIdentityPolicy TwoKind = new SharingIdentityPolicy((byte) 2);
    public static final SharingIdentityPolicy ThreeKind = new SharingIdentityPolicy((byte) 3);
    public static final SharingIdentityPolicy FourKind = new SharingIdentityPolicy((byte) 4);
    public static final SharingIdentityPolicy FiveKind = new SharingIdentityPolicy((byte) 5);
    public static final SharingIdentityPolicy SixKind = new SharingIdentityPolicy((byte) 6);
    public static final SharingIdentityPolicy SevenKind = new SharingIdentityPolicy((byte) 7);
    public static final SharingIdentityPolicy EightKind = new SharingIdentityPolicy((byte) 8);
    /**
     * EightKind through EightKindF all carry kind 8, so they behave alike, but == still tells them
     * apart.
     */
    public static final SharingIdentityPolicy EightKindB = new SharingIdentityPolicy((byte) 8);
    public static final SharingIdentityPolicy EightKindC = new SharingIdentityPolicy((byte) 8);
    public static final SharingIdentityPolicy EightKindD = new SharingIdentityPolicy((byte) 8);
    public static final SharingIdentityPolicy EightKindE = new SharingIdentityPolicy((byte) 8);
    public static final SharingIdentityPolicy EightKindF = new SharingIdentityPolicy((byte) 8);
    public static final SharingIdentityPolicy NineKind = new SharingIdentityPolicy((byte) 9);
    public static final SharingIdentityPolicy TenKind = new SharingIdentityPolicy((byte) 10);
    public static final SharingIdentityPolicy ElevenKind = new SharingIdentityPolicy((byte) 11);
    public static final SharingIdentityPolicy TwelveKind = new SharingIdentityPolicy((byte) 12);
    public static final SharingIdentityPolicy ThirteenKind = new SharingIdentityPolicy((byte) 13);
    public static final SharingIdentityPolicy FourteenKind = new SharingIdentityPolicy((byte) 14);
    public static final SharingIdentityPolicy FifteenKind = new SharingIdentityPolicy((byte) 15);
    public static final SharingIdentityPolicy SixteenKind = new SharingIdentityPolicy((byte) 16);
    public static final BidiRunResolver ZeroRun = new BidiRunResolver((byte) 0);
    public static final BidiRunResolver OneRun = new BidiRunResolver((byte) 1);
    public static final BidiRunResolver TwoRun = new BidiRunResolver((byte) 2);
    public static final BidiRunResolver ThreeRun = new BidiRunResolver((byte) 3);
    /**
     * The byte is not the number in the name: SeventeenKind holds 18, and NineteenKind holds 20,
     * so NineteenKind is the one toString names StructuralEqualityPolicy.
     */
    public static final SharingIdentityPolicy SeventeenKind = new SharingIdentityPolicy((byte) 18);
    public static final SharingIdentityPolicy EighteenKind = new SharingIdentityPolicy((byte) 19);
    public static final SharingIdentityPolicy NineteenKind = new SharingIdentityPolicy((byte) 20);
    public static final SharingIdentityPolicy TwentyKind = new SharingIdentityPolicy((byte) 21);
    public static final StateChecks TwentyFiveKind = new StateChecks((byte) 25);
    public static final StateChecks TwentySixKind = new StateChecks((byte) 26);
    public static final SharingIdentityPolicy TwentyThreeKind = new SharingIdentityPolicy((byte) 23);
    public static final SharingIdentityPolicy TwentyFourKind = new SharingIdentityPolicy((byte) 24);
    public static final Warning Warnings = new Warning();
    public static final SharingIdentityPolicy TwentySevenKind = new SharingIdentityPolicy((byte) 27);

    /**
     * Final, so an instance never changes behaviour after construction.
     */
    public final byte kind;
    /**
     * A bare Object with default equals, so it compares equal to nothing but itself.
     */
    public static final Object sentinel = new Object();
    public SharingIdentityPolicy(byte kind) {
        this.kind = kind;
    }

    /**
     * Returns the palette's cached FieldColors, refreshed or created on demand, so repeated calls
     * share one object until the selection colours change. A cached set is reused as is when its
     * selection colours match the current SelectionColorsLocal value; otherwise a copy carrying
     * the current selection colours replaces the cache.
     */
    public static FieldColors defaultFieldColors(ChangedContext composer) {
        ColorPalette ambient = (ColorPalette) composer.consume(PaletteColors.local);
        FieldColors colors = ambient.cachedFieldColors;
        SelectionColors current;
        // Even with nothing cached, a replace group is opened and closed, so both branches leave
        // the same group structure in the composer.
        if (colors == null) {
            composer.startReplaceGroup(390452338);
            composer.endGroup(false);
        } else {
            SelectionColors provided = colors.textSelectionColors;
            composer.startReplaceGroup(390452339);
            current = (SelectionColors) composer.consume(SelectionColorsLocal.local);
            // Only the selection colours can differ; every other colour is carried over unchanged
            // into the copy below.
            if (!Intrinsics.areEqual(provided, current)) {
                long focusedText = colors.focusedTextColor;
                long unfocusedText = colors.unfocusedTextColor;
                long disabledText = colors.disabledTextColor;
                long errorText = colors.errorTextColor;
                long focusedContainer = colors.focusedContainerColor;
                long unfocusedContainer = colors.unfocusedContainerColor;
                long disabledContainer = colors.disabledContainerColor;
                long errorContainer = colors.errorContainerColor;
                long cursor = colors.cursorColor;
                long errorCursor = colors.errorCursorColor;
                long focusedIndicator = colors.focusedIndicatorColor;
                long unfocusedIndicator = colors.unfocusedIndicatorColor;
                long disabledIndicator = colors.disabledIndicatorColor;
                long errorIndicator = colors.errorIndicatorColor;
                long focusedLeading = colors.focusedLeadingIconColor;
                long unfocusedLeading = colors.unfocusedLeadingIconColor;
                long disabledLeading = colors.disabledLeadingIconColor;
                long errorLeading = colors.errorLeadingIconColor;
                long focusedTrailing = colors.focusedTrailingIconColor;
                long unfocusedTrailing = colors.unfocusedTrailingIconColor;
                long disabledTrailing = colors.disabledTrailingIconColor;
                long errorTrailing = colors.errorTrailingIconColor;
                long focusedLabel = colors.focusedLabelColor;
                long unfocusedLabel = colors.unfocusedLabelColor;
                long disabledLabel = colors.disabledLabelColor;
                long errorLabel = colors.errorLabelColor;
                long focusedPlaceholder = colors.focusedPlaceholderColor;
                long unfocusedPlaceholder = colors.unfocusedPlaceholderColor;
                long disabledPlaceholder = colors.disabledPlaceholderColor;
                long errorPlaceholder = colors.errorPlaceholderColor;
                long focusedSupporting = colors.focusedSupportingTextColor;
                long unfocusedSupporting = colors.unfocusedSupportingTextColor;
                long disabledSupporting = colors.disabledSupportingTextColor;
                long errorSupporting = colors.errorSupportingTextColor;
                long focusedPrefix = colors.focusedPrefixColor;
                long unfocusedPrefix = colors.unfocusedPrefixColor;
                long disabledPrefix = colors.disabledPrefixColor;
                long errorPrefix = colors.errorPrefixColor;
                long focusedSuffix = colors.focusedSuffixColor;
                long unfocusedSuffix = colors.unfocusedSuffixColor;
                long disabledSuffix = colors.disabledSuffixColor;
                long errorSuffix = colors.errorSuffixColor;
                // If the local has no value, the cached selection colours are kept, so the copy
                // then matches the original field by field.
                if (current == null) {
                    current = provided;
                }
                colors = new FieldColors(
                        focusedText, unfocusedText, disabledText, errorText, focusedContainer, unfocusedContainer,
                        disabledContainer, errorContainer, cursor, errorCursor, current,
                        focusedIndicator, unfocusedIndicator, disabledIndicator, errorIndicator, focusedLeading,
                        unfocusedLeading, disabledLeading, errorLeading, focusedTrailing, unfocusedTrailing,
                        disabledTrailing, errorTrailing, focusedLabel, unfocusedLabel, disabledLabel, errorLabel,
                        focusedPlaceholder, unfocusedPlaceholder, disabledPlaceholder, errorPlaceholder,
                        focusedSupporting, unfocusedSupporting, disabledSupporting, errorSupporting,
                        focusedPrefix, unfocusedPrefix, disabledPrefix, errorPrefix,
                        focusedSuffix, unfocusedSuffix, disabledSuffix, errorSuffix
                );
                // Writing back to the palette means the next call finds matching selection colours
                // and skips this rebuild.
                ambient.cachedFieldColors = colors;
            }
            composer.endGroup(false);
        }
        // colors is still null here only when the palette had no cached set; this path fills the
        // cache, so later calls take the first branch.
        if (colors == null) {
            composer.startReplaceGroup(-1788321191);
            // Defaults come from OutlinedFieldTokens: containers are transparent in every state,
            // disabled colours take their token at 0.38 alpha except the disabled outline at 0.12,
            // placeholder uses one token for focused, unfocused and error, and prefix and suffix
            // each use one token for all four states.
            FieldColors defaults = new FieldColors(
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.focusInputColor),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.inputColor),
                    ColorValue.withAlpha(0.38f, PaletteColors.resolve(ambient, OutlinedFieldTokens.disabledInputColor)),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.errorInputColor),
                    ColorValue.TRANSPARENT,
                    ColorValue.TRANSPARENT,
                    ColorValue.TRANSPARENT,
                    ColorValue.TRANSPARENT,
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.caretColor),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.errorFocusCaretColor),
                    (SelectionColors) composer.consume(SelectionColorsLocal.local),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.focusOutlineColor),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.outlineColor),
                    ColorValue.withAlpha(0.12f, PaletteColors.resolve(ambient, OutlinedFieldTokens.disabledOutlineColor)),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.errorOutlineColor),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.focusLeadingIconColor),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.leadingIconColor),
                    ColorValue.withAlpha(0.38f, PaletteColors.resolve(ambient, OutlinedFieldTokens.disabledLeadingIconColor)),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.errorLeadingIconColor),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.focusTrailingIconColor),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.trailingIconColor),
                    ColorValue.withAlpha(0.38f, PaletteColors.resolve(ambient, OutlinedFieldTokens.disabledTrailingIconColor)),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.errorTrailingIconColor),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.focusLabelColor),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.labelColor),
                    ColorValue.withAlpha(0.38f, PaletteColors.resolve(ambient, OutlinedFieldTokens.disabledLabelColor)),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.errorLabelColor),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.inputPlaceholderColor),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.inputPlaceholderColor),
                    ColorValue.withAlpha(0.38f, PaletteColors.resolve(ambient, OutlinedFieldTokens.disabledInputColor)),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.inputPlaceholderColor),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.focusSupportingColor),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.supportingColor),
                    ColorValue.withAlpha(0.38f, PaletteColors.resolve(ambient, OutlinedFieldTokens.disabledSupportingColor)),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.errorSupportingColor),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.inputPrefixColor),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.inputPrefixColor),
                    ColorValue.withAlpha(0.38f, PaletteColors.resolve(ambient, OutlinedFieldTokens.inputPrefixColor)),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.inputPrefixColor),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.inputSuffixColor),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.inputSuffixColor),
                    ColorValue.withAlpha(0.38f, PaletteColors.resolve(ambient, OutlinedFieldTokens.inputSuffixColor)),
                    PaletteColors.resolve(ambient, OutlinedFieldTokens.inputSuffixColor)
            );
            ambient.cachedFieldColors = defaults;
            composer.endGroup(false);
            return defaults;
        } else {
            // Opened and closed empty so the composer sees a group at this point whether or not
            // defaults were built.
            composer.startReplaceGroup(-1788515437);
            composer.endGroup(false);
        }
        return colors;
    }

    /**
     * Looks up alias in the Android Keystore and returns the stored AES key, or generates one when
     * create is true. A new key is 256-bit AES for GCM with no padding, usable for encrypt and
     * decrypt, and requires an unlocked device, so using it can fail while the device is locked.
     * With create false and no key, StateChecks.failState receives the message, and the null after
     * it is returned only if that call returns.
     */
    public static SecretKey getOrCreateKey(String alias, boolean create) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        // Forces a NullPointerException on a null alias before the keystore is touched.
        alias.getClass();
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // An AndroidKeyStore instance must be loaded, with a null parameter, before getKey or
        // containsAlias can be used.
        keyStore.load(null);
        // A missing alias gives null here rather than an exception, which is what routes control
        // to the create branch.
        SecretKey key = (SecretKey) keyStore.getKey(alias, null);
        if (key != null) {
            return key;
        } else if (create) {
            // Generating through the AndroidKeyStore provider stores the key under alias, so the
            // next lookup with the same alias finds it.
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyGenerator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .setUnlockedDeviceRequired(true)
                    .build());
            SecretKey key2 = keyGenerator.generateKey();
            key2.getClass();
            return key2;
        } else {
            StateChecks.failState("Device key unavailable");
            return null;
        }
    }

    // Bit 1 selects the saved-passwords key, otherwise the sharing-identity key.
    public static SecretKey getKeyForPurpose(int purposeOf) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        // Both callers in this class pass PURPOSE_ENCRYPT | PURPOSE_DECRYPT, which is 1 | 2 = 3; 3
        // & 1 is 1, so encryptEntry and decryptEntry both use the saved-passwords key, while a
        // value such as 2 would pick the sharing-identity key.
        return getOrCreateKey((purposeOf & 1) != 0 ? "valsara-saved-passwords" : "valsara-sharing-identity", true);
    }


    // The blob is a 12-byte IV followed by the sealed text: the password, a newline, then the key bytes.
    public static KeyBlob decryptEntry(String aad, String b64Blob) {
        // Null arguments throw here, before the try; after that, any Exception becomes a null
        // result: bad Base64, a different key, an aad unlike the one used at encryption, or an
        // altered blob.
        aad.getClass();
        b64Blob.getClass();
        byte[] msg = null;
        try {
            byte[] raw = Base64.decode(b64Blob, Base64.NO_WRAP);
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is read in place from bytes 0 to 11 and the tag is taken as 128 bits, so the
            // last 16 bytes of the blob are the tag.
            c.init(Cipher.DECRYPT_MODE, getKeyForPurpose(KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT), new GCMParameterSpec(128, raw, 0, 12));
            // The AAD is authenticated but not stored in the blob; the caller must pass the same
            // string given to encryptEntry or doFinal fails its tag check.
            c.updateAAD(aad.getBytes(kotlin.text.Charsets.UTF_8));
            // Decrypts everything after the IV; for a 63-byte blob that is 51 bytes, whose last 16
            // are the tag, leaving 35 bytes of plaintext.
            msg = c.doFinal(raw, 12, raw.length - 12);
            msg.getClass();
            int nl = -1;
            // Only the first newline splits. Example: plaintext bytes p, w, newline, 7, 9 give nl
            // = 2, password "pw" from bytes 0 to 1, and key bytes 7, 9 from index 3 to the end.
            // With no newline, nl stays -1 and the String constructor rejects length -1, which
            // also ends in null.
            for (int i = 0, length = msg.length; i < length; i++) {
                if ('\n' == msg[i]) {
                    nl = i;
                    break;
                }
            }
            return new KeyBlob(
                    ByteArrays.copyRange(msg, nl + 1, msg.length),
                    new String(msg, 0, nl, kotlin.text.Charsets.UTF_8),
                    (byte) 4);
        } catch (Exception e) {
            return null;
        } finally {
            // Zeroes the decrypted buffer on every exit once doFinal has produced it, including
            // failures that happen after decryption.
            if (msg != null) Arrays.fill(msg, 0, msg.length, (byte) 0);
        }
    }

    /**
     * Builds password, newline and key bytes, seals them under the key from getKeyForPurpose with
     * aad bound in, and returns Base64 of IV followed by ciphertext and tag, the layout
     * decryptEntry reads. Unlike decryptEntry, failures surface as exceptions. Example: password
     * "pw" and a 32-byte key give 35 plaintext bytes, 51 bytes of ciphertext and tag, 63 bytes
     * with the 12-byte IV, and 84 Base64 characters.
     */
    public static String encryptEntry(String aad, String password, byte[] key) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        aad.getClass();
        // A null password fails in concat here, before the try, so there is no buffer yet to wipe.
        // A password containing a newline would be split early by decryptEntry.
        byte[] msg = ByteArrays.concat(password.concat("\n").getBytes(kotlin.text.Charsets.UTF_8), key);
        try {
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is supplied, so the Keystore provider generates a fresh one for each call;
            // getIV reads it back so it can be stored in front of the ciphertext.
            c.init(Cipher.ENCRYPT_MODE, getKeyForPurpose(KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT));
            c.updateAAD(aad.getBytes(kotlin.text.Charsets.UTF_8));
            byte[] iv = c.getIV();
            iv.getClass();
            byte[] ct = c.doFinal(msg);
            ct.getClass();
            String encoded = Base64.encodeToString(ByteArrays.concat(iv, ct), Base64.NO_WRAP);
            encoded.getClass();
            return encoded;
        } finally {
            // Wipes the combined plaintext whether sealing succeeded or threw; the caller's
            // password String and key array are not touched.
            Arrays.fill(msg, 0, msg.length, (byte) 0);
        }
    }

    /**
     * Runs MathUtilKt.processKeyCommand with aad over one descriptor used as both input and
     * output, returning true when it completes and false when any Exception occurs. Throwables
     * that are not Exceptions still propagate.
     */
    public static boolean pipeThrough(String aad, ParcelFileDescriptor fd) {
        aad.getClass();
        fd.getClass();
        ThreadPoolExecutor executor = Keys.EXECUTOR;
        try {
            // Works only inside an isolated process; elsewhere this throws, the catch below takes
            // it, and the method returns false.
            if (!android.os.Process.isIsolated()) {
                throw new IllegalStateException("Check failed.");
            }
            // Each stream gets its own dup of fd, so closing the streams releases only the
            // duplicates and fd stays open for the caller.
            ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(fd.dup());
            try {
                ParcelFileDescriptor.AutoCloseOutputStream autoCloseOutputStream = new ParcelFileDescriptor.AutoCloseOutputStream(fd.dup());
                try {
                    // The output stream is closed before the input stream whether processing ends
                    // normally or with an error; on error each stream goes through
                    // Closer2.closeFinally with the throwable, which is then rethrown.
                    MathUtilKt.processKeyCommand(aad, new DataInputStream(autoCloseInputStream), autoCloseOutputStream);
                } catch (Throwable th) {
                    Closer2.closeFinally(autoCloseOutputStream, th);
                    throw th;
                }
                autoCloseOutputStream.close();
            } catch (Throwable th2) {
                Closer2.closeFinally(autoCloseInputStream, th2);
                throw th2;
            }
            autoCloseInputStream.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the 64-byte identity sealed in the file behind dir, or null when the device is
     * locked or when neither the file nor its key exists yet. A file without the key, the key
     * without a file, a file of any size other than 92 bytes, or a failed tag check each throw
     * IdentityException, so partial or damaged state is not reported as no identity.
     */
    public static byte[] loadSharingIdentity(Context context, AtomicFile dir) throws ErrnoException, IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Checked first because the key requires an unlocked device; a warning goes through
        // Warning.report and the caller sees null.
        if (context.getSystemService(KeyguardManager.class).isDeviceLocked()) {
            Warning.report("Unlock this device to use its sharing identity.");
            return null;
        }
        String path = dir.getBaseFile().getPath();
        path.getClass();
        boolean file = false;
        // Existence is tested with lstat, so any errno other than ENOENT, such as a permission
        // error, is rethrown rather than read as a missing file.
        try {
            Os.lstat(path);
            file = true;
        } catch (ErrnoException err) {
            if (err.errno != OsConstants.ENOENT) throw err;
            // AtomicFile's backup sits beside the base file with a .bak suffix, so an identity
            // left only in the backup still counts as present.
            String path2 = dir.getBaseFile().getPath() + ".bak";
            try {
                Os.lstat(path2);
                file = true;
            } catch (ErrnoException err2) {
                if (err2.errno != OsConstants.ENOENT) {
                    throw err2;
                }
                file = false;
            }
        }
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // Only the sharing-identity alias is checked; the saved-passwords key plays no part in
        // this method.
        boolean keyPresent = keyStore.containsAlias("valsara-sharing-identity");
        // Neither present falls through to return null, exactly one present throws, and both
        // present go on to read and decrypt.
        if (file || keyPresent) {
            if (!file || !keyPresent) {
                throw new IdentityException();
            }
            // 12-byte IV followed by the sealed identity and its tag.
            byte[] thisIdentity;
            try {
                DataInputStream id = new DataInputStream(dir.openRead());
                try {
                    // 92 bytes are a 12-byte IV plus 80 bytes of ciphertext with its 16-byte tag.
                    // A shorter file makes readFully throw EOFException and a longer one leaves a
                    // byte for read(); both become IdentityException.
                    thisIdentity = new byte[92];
                    id.readFully(thisIdentity);
                    if (id.read() != -1) {
                        throw new IdentityException();
                    }
                } catch (Throwable t) {
                    Closer2.closeFinally(id, t);
                    throw t;
                }
                id.close();
            } catch (EOFException e) {
                throw new IdentityException();
            }
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            // create is false, so a key that is gone by now is not replaced with a new one, which
            // could not open a file sealed under the old key.
            c.init(Cipher.DECRYPT_MODE, getOrCreateKey("valsara-sharing-identity", false), new GCMParameterSpec(128, thisIdentity, 0, 12));
            try {
                // No AAD is used here, unlike the saved-password entries; the 80 input bytes yield
                // 64 bytes of identity once the 16-byte tag checks out, and a mismatch becomes
                // IdentityException.
                return c.doFinal(thisIdentity, 12, 80);
            } catch (AEADBadTagException e) {
                throw new IdentityException();
            }
        }
        return null;
    }


    /**
     * Loads the identity from sharing-identity in the no-backup files directory. A null result,
     * meaning a locked device or nothing stored yet, becomes IdentityException, and every
     * throwable, checked ones included, leaves unwrapped through sneakyThrow. The lock is this
     * instance's monitor, so calls on different instances are not serialized against each other.
     */
    public synchronized byte[] getSharingIdentity(Context context) {
        try {
            context.getClass();
            File dir = new File(context.getNoBackupFilesDir(), "sharing-identity");
            byte[] thisIdentity = loadSharingIdentity(context, new AtomicFile(dir));
            if (thisIdentity == null) {
                throw new IdentityException();
            }
            return thisIdentity;
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the throw keyword in front only lets this method end
            // without a return value.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Only kind 5, which among the constants here is FiveKind, answers false.
     */
    public boolean shouldShow() {
        switch (kind) {
            case 5:
                return false;
            default:
                return true;
        }
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    /**
     * Draws a box with a border and background from FieldColors. Border colour precedence is
     * disabled, then checked (the error colours), then focused, then unfocused; the width is
     * focusedWidth only when enabled and focused, otherwise unfocusedWidth. defaultMask bits 8, 64
     * and 128 mark modifier, focusedWidth and unfocusedWidth as not supplied, and they then take
     * EMPTY, 2 and 1.
     */
    public void renderEffects(boolean enabled, boolean checked, InteractionFeed interactions, UiModifier modifier, FieldColors colors, ShapeSpec shape, float focusedWidth, float unfocusedWidth, ChangedContext composer, int changed, int defaultMask) {
        composer.startRestartGroup(1035477640);
        // Each parameter gets a slot in dirty: the higher bit when the composer reports a change,
        // the lower bit when it does not; for enabled that is 4 versus 2, for checked 32 versus
        // 16, for interactions 256 versus 128.
        int dirty = (composer.changedFlag(enabled) ? 4 : 2) | changed | (composer.changedFlag(checked) ? 32 : 16)
                | (composer.changed(interactions) ? 256 : 128);
        if ((defaultMask & 8) != 0) {
            // A defaulted modifier sets both bits of its slot, 1024 | 2048 = 3072, instead of
            // asking the composer about it.
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        dirty |= (composer.changed(colors) ? 16384 : 8192) | (composer.changed(shape) ? 131072 : 65536);
        if ((changed & 1572864) == 0) {
            // A defaulted width is never compared, so its slot gets the lower, unchanged bit
            // whenever its defaultMask bit is set.
            dirty |= ((defaultMask & 64) == 0 && composer.changedFloat(focusedWidth)) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= ((defaultMask & 128) == 0 && composer.changedFloat(unfocusedWidth)) ? 8388608 : 4194304;
        }

        if (composer.shouldExecute(dirty & 1, (dirty & 38347923) != 38347922)) {
            composer.startDefaults();
            // Values from the previous run are kept only when bit 1 of changed asks for it and the
            // composer still accepts its defaults; the width slots are cleared in both branches
            // alike.
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaultMask & 64) != 0) {
                    dirty &= -3670017;
                }
                if ((defaultMask & 128) != 0) {
                    dirty &= -29360129;
                }
            } else {
                if ((defaultMask & 8) != 0) {
                    modifier = UiModifiers.EMPTY;
                }
                if ((defaultMask & 64) != 0) {
                    focusedWidth = 2f;
                    dirty &= -3670017;
                }
                if ((defaultMask & 128) != 0) {
                    unfocusedWidth = 1f;
                    dirty &= -29360129;
                }
            }
            composer.endDefaults();
            // (dirty >> 6) & 14 moves the interactions slot, bits 7 and 8, down to bits 1 and 2 as
            // the change flags for the focus collection.
            boolean incoming = (Boolean) StateHelpers.collectIsFocused(interactions, composer, (dirty >> 6) & 14).getValue();
            long bg;
            if (!enabled) {
                bg = colors.disabledIndicatorColor;
            } else if (checked) {
                bg = colors.errorIndicatorColor;
            } else if (incoming) {
                bg = colors.focusedIndicatorColor;
            } else {
                bg = colors.unfocusedIndicatorColor;
            }
            MotionSpec bgSpring = StateHelpers.animationSpecFor(MotionToken.FastEffects, composer);
            AnimatedState bgState;
            // Colour and width animate only while enabled; while disabled they are plain state
            // holders that take the new value at once. Each branch sits in its own replace group,
            // so the two kinds of holder occupy separate groups.
            if (enabled) {
                composer.startReplaceGroup(-1674507999);
                bgState = ColorAnimations.colorAnimation(bg, bgSpring, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1674427244);
                bgState = LiveValueFactory.stateOf(new ColorValue(bg), composer);
                composer.endGroup(false);
            }
            // Example: enabled and focused gives focusedWidth, 2 when defaulted; disabled, or
            // enabled but unfocused, gives unfocusedWidth, 1 when defaulted.
            float targetDp = enabled ? (incoming ? focusedWidth : unfocusedWidth) : unfocusedWidth;
            MotionSpec elevSpring = StateHelpers.animationSpecFor(MotionToken.FastSpatial, composer);
            AnimatedState shadowState;
            if (enabled) {
                composer.startReplaceGroup(-1674245832);
                shadowState = DpAnimations.dpAnimation(targetDp, elevSpring, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1674063769);
                shadowState = LiveValueFactory.stateOf(new DpValue(unfocusedWidth), composer);
                composer.endGroup(false);
            }
            // The current width and colour are read here and combined into one stroke held in its
            // own state.
            AnimatedState shadowShape = LiveValueFactory.stateOf(
                    StrokeSupport.stroke(
                            (((DpValue) shadowState.getValue()).value),
                            ((ColorValue) bgState.getValue()).value
                    ),
                    composer
            );
            // Same precedence as the border colour, but the container colour animates in every
            // state, including when disabled.
            AnimatedState containerState = ColorAnimations.colorAnimation(
                    !enabled ? colors.disabledContainerColor
                            : checked ? colors.errorContainerColor
                            : incoming ? colors.focusedContainerColor
                            : colors.unfocusedContainerColor,
                    StateHelpers.animationSpecFor(MotionToken.FastEffects, composer),
                    composer
            );
            StrokeSpec stroke = (StrokeSpec) shadowShape.getValue();
            float strokeWidth = stroke.width;
            PaintBrush strokeBrush = stroke.brush;
            UiModifier bordered = modifier.then(new BorderElement(strokeWidth, strokeBrush, shape));
            // The background colour is handed on as a ValueReference to containerState rather than
            // read here, unlike the border, whose stroke is read at this point.
            ValueReference bgProperty = new ValueReference(containerState, AnimatedState.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 2);
            ColorSource colorSource = new ColorSource(bgProperty);
            Containers.box(Modifiers.withBackground(bordered, new LeaseRunner(shape, colorSource, (byte) 16)), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The callback captures modifier and widths after defaults were applied, together with
            // the original changed and defaultMask.
            scope.updateBlock = new ContainerRecompose(
                    this,
                    enabled,
                    checked,
                    interactions,
                    modifier,
                    colors,
                    shape,
                    focusedWidth,
                    unfocusedWidth,
                    changed,
                    defaultMask
            );
        }
    }

    /**
     * Prepares a text field decoration and hands it to TextFields.decorationBox: text runs through
     * transform and the result is remembered until text or transform changes, label is wrapped
     * only when present, and padding is resolved before the call. The packed integers in that call
     * move each parameter's dirty slot into the positions decorationBox reads.
     */
    public void renderTopBar(String text, ComposeFunction field, boolean enabled, boolean singleLine, TextTransform transform, InteractionFeed interactions, boolean isError, ComposeFunction label, ComposeFunction trailingIcon, ComposeFunction supportingText, FieldColors colors, InsetValues contentPadding, ComposableBlock container, ChangedContext composer, int changed) {
        int dirty;
        InsetValues resolvedPadding;
        composer.startRestartGroup(-1732281618);
        // A zero slot in changed means the caller gave no change information for that parameter,
        // so the composer is asked; otherwise changed already carries it. The same rule repeats
        // for each slot below.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(field) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= composer.changedFlag(enabled) ? 256 : 128;
        }

        if ((changed & 3072) == 0) {
            dirty |= composer.changedFlag(singleLine) ? 2048 : 1024;
        }

        if ((changed & 24576) == 0) {
            dirty |= composer.changed(transform) ? 16384 : 8192;
        }

        if ((changed & 196608) == 0) {
            dirty |= composer.changed(interactions) ? 131072 : 65536;
        }

        if ((changed & 1572864) == 0) {
            dirty |= composer.changedFlag(isError) ? 1048576 : 524288;
        }

        if ((changed & 12582912) == 0) {
            dirty |= composer.changedInstance(label) ? 8388608 : 4194304;
        }

        if ((changed & 100663296) == 0) {
            dirty |= composer.changedInstance(null) ? 67108864 : 33554432;
        }

        if ((changed & 805306368) == 0) {
            dirty |= composer.changedInstance(null) ? 536870912 : 268435456;
        }

        // The second mask covers the remaining parameters and is always built from the composer,
        // without consulting changed.
        int dirty2 = 14155776
                | (composer.changedInstance(trailingIcon) ? 4 : 2)
                | (composer.changedInstance(null) ? 32 : 16)
                | (composer.changedInstance(null) ? 256 : 128)
                | (composer.changedInstance(supportingText) ? 2048 : 1024)
                | (composer.changed(colors) ? 16384 : 8192)
                | 65536;
        if (composer.shouldExecute(dirty & 1, (dirty & 306783379) != 306783378 || (4793491 & dirty2) != 4793490)) {
            composer.startDefaults();
            int dirty3;
            // When defaults are recomputed the padding is 16 on each side whatever contentPadding
            // holds; only when the previous run's defaults are kept does the caller's
            // contentPadding pass through.
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty3 = dirty2 & -458753;
                resolvedPadding = contentPadding;
            } else {
                resolvedPadding = new FixedInsets(16f, 16f, 16f, 16f);
                dirty3 = dirty2 & -458753;
            }
            composer.endDefaults();
            // Example: a changed text sets 4 within bits 1 to 3, so (dirty & 14) == 4; a changed
            // transform sets 16384 within bits 13 to 15, so (dirty & 57344) == 16384; either one
            // forces transform to run again.
            boolean invalid = ((dirty & 14) == 4) | ((dirty & 57344) == 16384);
            Object value = composer.rememberedValue();
            if (invalid || value == EmptyHolder.EMPTY) {
                value = transform.apply(new AnnotatedString(text));
                composer.updateRememberedValue(value);
            }
            // The remembered value is cast to EditorState, so transform.apply must return one.
            String shownText = ((EditorState) value).text.text;
            PlainTransform snackBarHostState = new PlainTransform();
            ComposableBlock labelContent;
            if (label == null) {
                composer.startReplaceGroup(1927058812);
                composer.endGroup(false);
                labelContent = null;
            } else {
                composer.startReplaceGroup(1927058813);
                // A null label reaches decorationBox as null rather than as an empty wrapper.
                labelContent = Bits.composableLambda(-1459717586, new WrappedContent(label, (byte) 2), composer);
                composer.endGroup(false);
            }
            // shifted and shiftedDefaults move whole groups of slot bits so each parameter's flags
            // land where decorationBox expects them in its two change arguments.
            int shifted = dirty >> 9;
            int shiftedDefaults = dirty3 << 21;
            TextFields.decorationBox(shownText, field, snackBarHostState, labelContent, trailingIcon, supportingText,
                    singleLine, enabled, isError, interactions, resolvedPadding, colors, container, composer,
                    dirty << 3 & 0x380 | 6 | shifted & 0x70000 | shifted & 0x380000 | shiftedDefaults & 0x1c00000
                    | shiftedDefaults & 0xe000000 | shiftedDefaults & 0x70000000,
                    shifted & 0x1c00 | (dirty & 0x380 | (dirty3 >> 9 & 0xe | dirty >> 6 & 0x70)) | dirty >> 3 & 0xe000
                    | dirty3 << 6 & 0x380000 | 0xc00000);
        } else {
            composer.skipToGroupEnd();
            resolvedPadding = contentPadding;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TopBarRecompose(
                    this,
                    text,
                    field,
                    enabled,
                    singleLine,
                    transform,
                    interactions,
                    isError,
                    label,
                    trailingIcon,
                    supportingText,
                    colors,
                    resolvedPadding,
                    container,
                    changed
            );
        }
    }

    /**
     * Draws drawable in a box of the default size, remembering a ReadFrameTask built from it and
     * rebuilding only for a different drawable instance. Skip test example: with changed 0 and the
     * same drawable, dirty is 2 and 2 & 3 is 2, so the body is skipped; a new instance gives dirty
     * 4, 4 & 3 is 0, and it runs.
     */
    public void renderDrawable(Drawable drawable, ChangedContext composer, int changed) {
        composer.startRestartGroup(257732500);
        int dirty = (composer.changedInstance(drawable) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            UiModifier modifier = SizeModifiers.sized(UiModifiers.EMPTY, SizeTokens.DEFAULT);
            boolean invalid = composer.changedInstance(drawable);
            Object value = composer.rememberedValue();
            if (invalid || value == EmptyHolder.EMPTY) {
                ReadFrameTask readFirst = new ReadFrameTask(drawable, (byte) 15);

                composer.updateRememberedValue(readFirst);
                value = readFirst;
            }
            // The remembered task serves as the box's drawing transform.
            Containers.box(Modifiers.withDrawing(modifier, (EntryTransform) value), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new RecomposeCall((byte) 26, changed, this, drawable);
        }
    }

    /**
     * Loads icon into a Drawable with the composition's context, remembered until icon or context
     * changes, and draws it through renderDrawable. The body is skipped only when dirty & 19
     * equals 18, which needs bit 16 from changed; with changed 0 and the same icon dirty is 2 and
     * the body runs.
     */
    public void renderIcon(Icon icon, ChangedContext composer, int changed) {
        composer.startRestartGroup(2116504409);
        int dirty = (composer.changedInstance(icon) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Context context = (Context) composer.consume(AndroidLocals.context);
            boolean invalid = composer.changed(icon) | composer.changed(context);
            Object value = composer.rememberedValue();
            if (invalid || value == EmptyHolder.EMPTY) {
                // loadDrawable may return null, which is remembered like any other result and
                // handled below.
                Drawable loadDrawable = icon.loadDrawable(context);
                composer.updateRememberedValue(loadDrawable);
                value = loadDrawable;
            }
            Drawable drawable = (Drawable) value;
            // With no drawable nothing is drawn: the restart group is closed here and the callback
            // registered with a different byte, so every path closes the group exactly once.
            if (drawable == null) {
                ScopeUpdate scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateBlock = new IconRecompose(this, icon, changed, (byte) 0);
                    return;
                }
                return;
            }
            // 48 has no bits in the low two, so renderDrawable's own comparison of the drawable
            // alone decides whether it redraws.
            renderDrawable(drawable, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdate scope2 = composer.endRestartGroup();
        if (scope2 != null) {
            scope2.updateBlock = new IconRecompose(this, icon, changed, (byte) 1);
        }
    }

    /**
     * Shows a button whose content is StrokeSupport.actionContent and whose action is a
     * MainActionTask built from task, mainActivity and libraryEntry, remembered across runs and
     * rebuilt when the activity or the entry is reported changed.
     */
    public void renderActions(MainActivity mainActivity, Certificate libraryEntry, Task task, ChangedContext composer, int changed) {
        mainActivity.getClass();
        task.getClass();
        composer.startRestartGroup(176309668);
        int dirty = changed | (composer.changedInstance(mainActivity) ? 4 : 2);
        if ((changed & 48) == 0) {
            dirty |= composer.changed(libraryEntry) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            ComposableBlock content = StrokeSupport.actionContent;
            // (dirty & 14) == 4 is the activity's change flag from this run, and changedInstance
            // compares the activity again; (dirty & 112) == 32 is the entry's change flag.
            boolean invalid = ((dirty & 14) == 4 || composer.changedInstance(mainActivity)) | ((dirty & 112) == 32);
            Object value = composer.rememberedValue();
            if (invalid || value == EmptyHolder.EMPTY) {
                MainActionTask mainActionTask = new MainActionTask(task, mainActivity, libraryEntry);
                composer.updateRememberedValue(mainActionTask);
                value = mainActionTask;
            }
            Buttons.button(content,
                    (Task) value,
                    null,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    6,
                    508
            );
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ActionsRecompose(this, mainActivity, libraryEntry, task, changed);
        }
    }

    /**
     * Fixed at 2 for every kind.
     */
    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public void onAttach(HostNode app) {
    }

    /**
     * Returns Boolean.FALSE directly without invoking callback.
     */
    @Override
    public Object getDefaultValue(ValueRequest request, SuspendCallback callback) {
        return Boolean.FALSE;
    }

    /**
     * Always false for every kind, so it is not the negation of isEquivalent: for two different
     * objects under kind 12 both methods answer false.
     */
    @Override
    public boolean isNotEquivalent(Object a, Object b) {
        return false;
    }

    /**
     * Uses the current window bounds of the given context and its display density;
     * blockGuardPolicy is not read. getCurrentWindowMetrics needs API level 30 or later.
     */
    @Override
    public LayoutBounds measureWindow(ContextWrapper windows, EqualityPolicy blockGuardPolicy) {
        WindowManager systemService = windows.getSystemService(WindowManager.class);
        float density = windows.getResources().getDisplayMetrics().density;
        return new LayoutBounds(Objects.requireNonNull(systemService.getCurrentWindowMetrics().getBounds()), density);
    }

    /**
     * Returns the shared EmptyMapHolder.INSTANCE whatever request holds.
     */
    @Override
    public Map getEmptyMap(MapRequest request) {
        return EmptyMapHolder.INSTANCE;
    }

    /**
     * Only checks node for null; i and builder are ignored.
     */
    @Override
    public void onBind(int i, HostNode node, BindBuilder builder) {
        node.getClass();
    }

    @Override
    public void onReset() {
    }

    /**
     * Copies the layout point's x and y; i2 is ignored.
     */
    @Override
    public PointF computeOffset(LayoutPoint popupLayoutHelper, int i2) {
        return new PointF(popupLayoutHelper.x, popupLayoutHelper.y);
    }

    /**
     * Kind 12 compares by reference; every other kind uses Intrinsics.areEqual, which treats two
     * nulls as equal and otherwise calls a.equals(b). Example: two distinct but equal Strings give
     * false for kind 12 and true for the rest.
     */
    @Override
    public boolean isEquivalent(Object a, Object b) {
        switch (kind) {
            case 12:
                return a == b;
            default:
                return Intrinsics.areEqual(a, b);
        }
    }

    @Override
    public void clearContents(ClearableContents contents) {
        contents.clear();
    }


    /**
     * Kind 12 is the reference-equality kind in isEquivalent, while kind 20 uses the equals-based
     * rule like every other kind; any other kind prints Object's default class-and-hash form.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 20:
                return "StructuralEqualityPolicy";
            case 12:
                return "ReferentialEqualityPolicy";
            default:
                return super.toString();
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable propagates as is; the declared RuntimeException is never actually
        // returned.
        throw (T) thrown;
    }
}
