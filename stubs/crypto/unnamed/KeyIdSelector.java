// Stands in for BouncyCastle's KEMRecipientId: selects a recipient by subject key identifier.
package unnamed;

import java.util.Arrays;

public final class KeyIdSelector {
    public final byte[] keyId;

    public KeyIdSelector(byte[] keyId) {
        this.keyId = keyId;
    }

    public final boolean matches(RecipientId id) {
        return Arrays.equals(this.keyId, OctetData.from(id.content()).octets);
    }
}
