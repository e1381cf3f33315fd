package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads the header block at the start of a container file and tells its ContainerMode. The header
 * is the worker's: the 8 bytes "HDWVOL1\0", a u32 LE format version at 8 (1 now) and, at 20, a u32
 * LE flag for a recovery key. Version 1 without a recovery key opens with the password alone
 * (PASSWORD_ONLY), with one it is RECOVERY_KEY; an older version is LEGACY; anything else is
 * UNREADABLE.
 */
public final class KeyfileDocumentHelper {
    public static final int HEADER_SIZE = 4096;
    public static final byte[] MAGIC = "HDWVOL1\0".getBytes(StandardCharsets.US_ASCII);

    private KeyfileDocumentHelper() {
    }

    /** Up to HEADER_SIZE bytes from the start of stream (fewer only at its end). */
    public static byte[] readHeaderBlock(InputStream stream) throws IOException {
        byte[] header = new byte[HEADER_SIZE];
        int total = 0;
        while (total < HEADER_SIZE) {
            int n = stream.read(header, total, HEADER_SIZE - total);
            if (n < 0) {
                break;
            }
            total += n;
        }
        return Arrays.copyOf(header, total);
    }

    private static int u32(byte[] b, int at) {
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8 | (b[at + 2] & 0xff) << 16 | (b[at + 3] & 0xff) << 24;
    }

    /** With strict, an older (LEGACY) header counts as UNREADABLE. */
    public static ContainerMode detectKeyfileType(boolean strict, byte[] header) {
        if (header.length < 24 || !Arrays.equals(Arrays.copyOf(header, MAGIC.length), MAGIC)) {
            return ContainerMode.UNREADABLE;
        }
        if (u32(header, 8) != 1) {
            return strict ? ContainerMode.UNREADABLE : ContainerMode.LEGACY;
        }
        return u32(header, 20) != 0 ? ContainerMode.RECOVERY_KEY : ContainerMode.PASSWORD_ONLY;
    }
}
