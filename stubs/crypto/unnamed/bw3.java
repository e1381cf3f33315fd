// Stands in for BouncyCastle's pqc Utils: parameter set to OID tables (filled as parameter sets
// are registered) and digest identifiers.
package unnamed;

import java.util.HashMap;

public final class bw3 {
    public static final HashMap c = new HashMap(), e = new HashMap(), g = new HashMap(), i_2 = new HashMap(),
            k = new HashMap(), m = new HashMap(), o = new HashMap(), q = new HashMap(), s = new HashMap(),
            u = new HashMap(), w = new HashMap(), y = new HashMap(), A = new HashMap(), C = new HashMap(),
            E = new HashMap(), G = new HashMap(), I = new HashMap(), K = new HashMap(), M = new HashMap(),
            O = new HashMap(), Q = new HashMap(), S = new HashMap();

    /** The digest's AlgorithmIdentifier (SHA-256 or SHAKE256). */
    public static j7 a(Object digest) {
        return new j7(new h0("SHAKE256".equals(digest) ? "2.16.840.1.101.3.4.2.12" : "2.16.840.1.101.3.4.2.1"));
    }
}
