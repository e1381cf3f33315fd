package unnamed;

import java.security.SecureRandom;
import java.text.Normalizer;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/** Random ids for library entries and locations, and the rules for user-given labels. */
public final class IdGenerator {
    public static final IdGenerator INSTANCE = new IdGenerator();
    public static final SecureRandom random = new SecureRandom();
    public static final int MAX_LABEL = 64;
    /** A recovery code as ValueMapper builds it: four groups of five from the 57-symbol alphabet. */
    public static final CapturePattern pattern = new CapturePattern("[a-km-zA-HJ-NP-Z2-9]{5}(-[a-km-zA-HJ-NP-Z2-9]{5}){3}");

    /** 32 lower-case hex digits from 16 random bytes. */
    public static String generateId() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder builder = new StringBuilder(32);
        for (byte b : bytes) {
            builder.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return builder.toString();
    }

    /** A label is 1 to 64 characters after trimming, without control characters or slashes. */
    public static boolean isValid(String label) {
        if (label == null) {
            return false;
        }
        String trimmed = label.trim();
        if (trimmed.isEmpty() || trimmed.codePointCount(0, trimmed.length()) > MAX_LABEL) {
            return false;
        }
        for (int i = 0; i < trimmed.length(); i++) {
            char c = trimmed.charAt(i);
            if (Character.isISOControl(c) || c == '/' || c == '\\' || Character.getType(c) == Character.FORMAT) {
                return false;
            }
        }
        return true;
    }

    /** The form labels are compared in: compatibility-composed, trimmed, lower case. */
    public static String normalize(String label) {
        return Normalizer.normalize(label, Normalizer.Form.NFKC).trim().toLowerCase(Locale.ROOT);
    }

    /**
     * The label for a container file named label (its ".vdf" dropped, as callers pass file names):
     * itself when no name in taken has its normalized form, else "label (n)" with the lowest free n
     * from 2.
     */
    public static String unique(String label, List taken) {
        if (label.endsWith(".vdf") && label.length() > 4) {
            label = label.substring(0, label.length() - 4);
        }
        HashSet used = new HashSet();
        for (Object name : taken) {
            used.add(normalize((String) name));
        }
        if (!used.contains(normalize(label))) {
            return label;
        }
        int n = 2;
        while (used.contains(normalize(label + " (" + n + ")"))) {
            n++;
        }
        return label + " (" + n + ")";
    }

    /**
     * A file system label from a container label: control characters and characters that file
     * systems refuse in labels dropped, then shortened by whole characters until fits accepts it.
     */
    public static String makeName(String label, EntryTransform fits) {
        StringBuilder builder = new StringBuilder();
        label.codePoints().forEach(cp -> {
            if (!Character.isISOControl(cp) && "\"*/:<>?\\|".indexOf(cp) < 0) {
                builder.appendCodePoint(cp);
            }
        });
        String name = builder.toString();
        while (!name.isEmpty() && !((Boolean) fits.invoke(name)).booleanValue()) {
            name = name.substring(0, name.offsetByCodePoints(name.length(), -1));
        }
        return name;
    }

    /**
     * Exports file to the document target names, each chunk written as a step of request with
     * progress after it, then reads it back (ReadBack.verify).
     */
    public static VerifyResult verifyWritten(android.content.ContentResolver resolver, java.io.File file, RequestState request, kotlin.jvm.functions.Function0 target, Object unused, kotlin.jvm.functions.Function1 progress) {
        android.net.Uri uri = (android.net.Uri) target.invoke();
        byte[] buffer = new byte[1048576];
        try (java.io.InputStream in = new java.io.FileInputStream(file);
             java.io.OutputStream out = (java.io.OutputStream) request.execute(() -> step(() -> resolver.openOutputStream(uri, "wt")))) {
            if (out == null) {
                throw new java.io.FileNotFoundException("export target unavailable");
            }
            long written = 0L;
            for (int n; (n = in.read(buffer)) > 0; ) {
                int count = n;
                request.execute(() -> step(() -> {
                    out.write(buffer, 0, count);
                    return null;
                }));
                written += n;
                progress.invoke(Long.valueOf(written));
            }
        } catch (Exception e) {
            throw RequestState.sneakyThrow(e);
        } finally {
            java.util.Arrays.fill(buffer, (byte) 0);
        }
        return ReadBack.verify(resolver, file, request, target, unused, progress);
    }

    private static Object step(java.util.concurrent.Callable io) {
        try {
            return io.call();
        } catch (Exception e) {
            throw RequestState.sneakyThrow(e);
        }
    }
}
