package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/** Writes a 4-byte big-endian length and the bytes, e.g. the public key of "fingerprint" (tag 2). */
public final class BytesTask implements KeyRequest {
    public final byte[] data;
    public final byte tag;

    public BytesTask(byte[] data, byte tag) {
        this.data = data;
        this.tag = tag;
    }

    @Override
    public final void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(this.data.length);
        out.write(this.data);
    }
}
