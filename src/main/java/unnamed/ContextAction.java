/*
 * Loads the identity with SharingIdentityPolicy from the "sharing-identity" AtomicFile in the
 * no-backup files folder and writes it raw to out. An IOException passes through unchanged, and
 * any other failure is wrapped in one.
 */
package unnamed;

import android.content.Context;
import android.util.AtomicFile;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/** Writes this device's 64-byte sharing identity, the second part of "open" (tag 6). */
public final class ContextAction implements KeyRequest {
    public final Context context;
    public final byte tag;

    public ContextAction(Context context, byte tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public final void writeTo(DataOutputStream out) throws IOException {
        byte[] identity;
        try {
            identity = SharingIdentityPolicy.loadSharingIdentity(this.context,
                    new AtomicFile(new File(this.context.getNoBackupFilesDir(), "sharing-identity")));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Could not read this device's sharing identity.", e);
        }
        // Anything but exactly 64 bytes, null included, is refused before a byte reaches out.
        if (identity == null || identity.length != 64) {
            throw new IOException("This device has no sharing identity.");
        }
        try {
            out.write(identity);
        } finally {
            // The wipe sits in finally, so the array is cleared even when the write throws.
            Arrays.fill(identity, (byte) 0);
        }
    }
}
