// Stands in for BouncyCastle's ProviderJcaJceHelper (R8-merged; tag 3 is the only one used).
package unnamed;

import java.security.Provider;

public final class ProviderHelper {
    public final Provider provider;
    public final byte tag;

    public ProviderHelper(Provider provider, byte tag) {
        this.provider = provider;
        this.tag = tag;
    }
}
