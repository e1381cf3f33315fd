package unnamed;

import java.nio.ByteBuffer;

/**
 * Reads the payload of a worker reply with status 0 (see RequestBuilder for the encodings).
 * Tags: 0, 2, 6, 8, 9, 15 empty; 1, 11 bytes; 3 a StatInfo; 12, 14 an int.
 */
public final class ReplyReader implements EntryTransform {
    public final byte kind;

    public ReplyReader(byte kind) {
        this.kind = kind;
    }

    /** A u32 LE length, then that many bytes. */
    public static byte[] readBytes(ByteBuffer buffer) {
        int count = buffer.getInt();
        if (count < 0 || count > buffer.remaining()) {
            throw new java.nio.BufferUnderflowException();
        }
        byte[] bytes = new byte[count];
        buffer.get(bytes);
        return bytes;
    }

    public static String readString(ByteBuffer buffer) {
        byte[] bytes = readBytes(buffer);
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    @Override
    public final Object invoke(Object obj) {
        ByteBuffer buffer = (ByteBuffer) obj;
        switch (this.kind) {
            case 1:
            case 11:
                return readBytes(buffer);
            case 3:
                return StatInfo.read(buffer);
            case 12:
            case 14:
                return Integer.valueOf(buffer.getInt());
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
