// Stands in for BouncyCastle's EnvelopedDataHelper around a JCA helper (default or provider-bound).
package unnamed;

public final class JcaHelper {
    public final Object helper;

    public JcaHelper(Object helper) {
        this.helper = helper;
    }
}
