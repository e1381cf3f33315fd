/*
 * Destroyable holder for key and IV bytes that wipes both arrays in place on the first destroy
 * call; the atomic flag turns later or concurrent calls into no-ops.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.security.auth.Destroyable;

public final class SecureKeyMaterial implements Destroyable {
    public final byte[] ivBytes;
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public final byte[] keyBytes;

    public SecureKeyMaterial(byte[] keyBytes, byte[] ivBytes) {
        // The arrays are stored by reference, so destroy also wipes the caller's arrays.
        this.keyBytes = keyBytes;
        this.ivBytes = ivBytes;
    }

    @Override
    public final void destroy() {
        if (this.destroyed.getAndSet(true)) {
            return;
        }
        Bits.wipe(this.keyBytes);
        Bits.wipe(this.ivBytes);
    }

    @Override
    public final boolean isDestroyed() {
        return this.destroyed.get();
    }
}
