// Stands in for BouncyCastle's per-algorithm key parameter bases (e.g. FalconKeyParameters):
// an AsymmetricKeyParameter that also holds its parameter set.
package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class KeyParametersBase extends AsymmetricKeyParameter {
    public final Object params;

    public KeyParametersBase(Object params, boolean isPrivate) {
        super(isPrivate);
        this.params = params;
    }
}
