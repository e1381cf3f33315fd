// Stands in for BouncyCastle's MLKEMParameters: the keyfile sharing key is ML-KEM-768.
package unnamed;

import org.bouncycastle.pqc.crypto.mlkem.MLKEMParameters;

public final class KeyParameterSet {
    public static final KeyParameterSet PRIMARY = new KeyParameterSet(MLKEMParameters.ml_kem_768);
    public final MLKEMParameters params;

    public KeyParameterSet(MLKEMParameters params) {
        this.params = params;
    }
}
