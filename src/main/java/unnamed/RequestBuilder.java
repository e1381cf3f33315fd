package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * One worker request frame: 4 bytes left for the length prefix (filled by RootWorker.writeFrame),
 * a one-byte opcode, then the fields in little-endian order. Encodings: int = i32 LE, long = i64
 * LE, flag = u8, bytes = u32 LE length then the bytes (null = length 0), string and name = bytes
 * of the UTF-8 text. A byte pair is the first array, a flag (1 when a second follows) and the
 * second when it is non-null. Grown arrays are wiped.
 */
public final class RequestBuilder {
    public byte[] buffer;
    public int length;

    public RequestBuilder(int opcode) {
        this(opcode, 64);
    }

    public RequestBuilder(int opcode, int capacity) {
        this.buffer = new byte[Math.max(capacity, 5)];
        this.buffer[4] = (byte) opcode;
        this.length = 5;
    }

    public static void putBytes(RequestBuilder builder, byte[] bytes) {
        int count = bytes == null ? 0 : bytes.length;
        builder.putInt(count);
        builder.putLength(count);
        if (count > 0) {
            System.arraycopy(bytes, 0, builder.buffer, builder.length, count);
            builder.length += count;
        }
    }

    /** Makes room for count more bytes. */
    public final void putLength(int count) {
        int needed = this.length + count;
        if (needed > this.buffer.length) {
            byte[] grown = Arrays.copyOf(this.buffer, Math.max(needed, this.buffer.length * 2));
            Arrays.fill(this.buffer, (byte) 0);
            this.buffer = grown;
        }
    }

    public final void putFlag(int value) {
        putLength(1);
        this.buffer[this.length++] = (byte) value;
    }

    public final void putInt(int value) {
        putLength(4);
        for (int i = 0; i < 4; i++) {
            this.buffer[this.length++] = (byte) (value >>> (i * 8));
        }
    }

    public final void putLong(long value) {
        putLength(8);
        for (int i = 0; i < 8; i++) {
            this.buffer[this.length++] = (byte) (value >>> (i * 8));
        }
    }

    public final void putString(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        putBytes(this, bytes);
        Arrays.fill(bytes, (byte) 0);
    }

    /** A path inside the volume. */
    public final void putName(String path) {
        putString(path);
    }

    public final void putBytePair(byte[] first, byte[] second) {
        putBytes(this, first);
        putFlag(second != null ? 1 : 0);
        if (second != null) {
            putBytes(this, second);
        }
    }
}
