// Stands in for BouncyCastle's Properties: a limit read from a system property, else its default.
package unnamed;

import org.bouncycastle.util.Properties;

public final class ConfigProps {
    public static int getInt(String name, int defaultValue) {
        return Properties.asInteger(name, defaultValue);
    }
}
