package unnamed;

import java.nio.ByteBuffer;

/** What the worker tells of an opened volume (ops 1, 107): u8 read-only, u8 hidden. */
public final class HashResult {
    public final boolean readOnly;
    public final boolean hidden;

    public HashResult(boolean readOnly, boolean hidden) {
        this.readOnly = readOnly;
        this.hidden = hidden;
    }

    public static HashResult read(ByteBuffer buffer) {
        return new HashResult(buffer.get() != 0, buffer.get() != 0);
    }
}
