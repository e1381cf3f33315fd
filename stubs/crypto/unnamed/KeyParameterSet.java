// Stands in for BouncyCastle's MLKEMParameters: the keyfile sharing key is ML-KEM-768.
package unnamed;

import org.bouncycastle.pqc.crypto.mlkem.MLKEMParameters;

public final class KeyParameterSet {
    public static final KeyParameterSet PRIMARY = new KeyParameterSet(MLKEMParameters.ml_kem_768);
    public final MLKEMParameters params;
    /** 384 bytes per module rank (512, 768 or 1024 over 256) plus the 32-byte seed. */
    public final int publicKeyLength;

    public KeyParameterSet(MLKEMParameters params) {
        this.params = params;
        this.publicKeyLength = 384 * (Integer.parseInt(params.getName().substring(7)) / 256) + 32;
    }
}
