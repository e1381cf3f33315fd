// Stands in for BouncyCastle's Strings.toUpperCase as key classes use it to name their algorithm.
package unnamed;

import org.bouncycastle.util.Strings;

public final class AlgorithmNames {
    public static String of(String name) {
        return Strings.toUpperCase(name);
    }
}
