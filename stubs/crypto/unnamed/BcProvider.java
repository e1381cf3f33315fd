// Stands in for BouncyCastle's JCA provider ("BC"); it takes its algorithm table from BouncyCastleProvider.
package unnamed;

import java.security.Provider;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class BcProvider extends Provider {
    public BcProvider() {
        super(BouncyCastleProvider.PROVIDER_NAME, "1.82", "BouncyCastle Security Provider");
        putAll(new BouncyCastleProvider());
    }
}
