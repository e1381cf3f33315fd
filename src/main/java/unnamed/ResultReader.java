/*
 * Turns a worker reply payload into a value by the kind fixed at construction: kind 28 reads one
 * int, 29 reads a HashResult, and any other kind returns Unit without reading the buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Worker reply payloads: 26, 27 empty; 28 an int handle; 29 a HashResult. */
public final class ResultReader implements EntryTransform {
    public final byte kind;

    public ResultReader(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        ByteBuffer buffer = (ByteBuffer) obj;
        switch (this.kind) {
            case 28:
                return Integer.valueOf(buffer.getInt());
            case 29:
                return HashResult.read(buffer);
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
