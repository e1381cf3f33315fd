package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/** Writes the bytes as they are, e.g. the 64-byte sharing identity of "public" (tag 4). */
public final class ByteSource implements KeyRequest {
    public final byte[] data;
    public final byte tag;

    public ByteSource(byte[] data, byte tag) {
        this.data = data;
        this.tag = tag;
    }

    @Override
    public final void writeTo(DataOutputStream out) throws IOException {
        out.write(this.data);
    }
}
