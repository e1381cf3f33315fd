/*
 * Stateless singleton event whose equality is identity, whose handler does nothing and whose hash
 * code is a fixed constant.
 */
package unnamed;

final class IdentitySentinel extends EventBase {
    public static final IdentitySentinel INSTANCE = new IdentitySentinel();

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final void handleEvent(EventTarget event) {
        // Nothing to update.
    }

    @Override
    public final int hashCode() {
        return -1929324230;
    }

    public IdentitySentinel() {}
}
