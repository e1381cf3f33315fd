package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads the header block at the start of a container file and tells its ContainerMode. The header
 * starts with the 8 bytes "VALSARA1" and a mode byte (0 password only, 1 keyfile); a file without
 * that magic but with a full header block is an older (LEGACY) container.
 */
public final class KeyfileDocumentHelper {
    public static final int HEADER_SIZE = 512;
    public static final byte[] MAGIC = "VALSARA1".getBytes(StandardCharsets.US_ASCII);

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

    /** With strict, an older header without the magic counts as UNREADABLE. */
    public static ContainerMode detectKeyfileType(boolean strict, byte[] header) {
        if (header.length >= MAGIC.length + 1 && Arrays.equals(Arrays.copyOf(header, MAGIC.length), MAGIC)) {
            switch (header[MAGIC.length]) {
                case 0:
                    return ContainerMode.PASSWORD_ONLY;
                case 1:
                    return ContainerMode.KEYFILE;
                default:
                    return ContainerMode.UNREADABLE;
            }
        }
        return !strict && header.length == HEADER_SIZE ? ContainerMode.LEGACY : ContainerMode.UNREADABLE;
    }
}
