package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/** Writes the shared keyfile of "open" with its 4-byte big-endian length (tag 3). */
public final class RecoveryKeySource implements KeyRequest {
    public final byte[] keyfile;
    public final byte tag;

    public RecoveryKeySource(byte[] keyfile, byte tag) {
        this.keyfile = keyfile;
        this.tag = tag;
    }

    @Override
    public final void writeTo(DataOutputStream out) throws IOException {
        out.writeInt(this.keyfile.length);
        out.write(this.keyfile);
    }
}
