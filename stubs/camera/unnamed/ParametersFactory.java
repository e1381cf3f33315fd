// Stands in for CameraX's MutableOptionsBundle.create: a new, empty option set.
package unnamed;

import android.util.ArrayMap;

public final class ParametersFactory {
    public static OptionsBundle createDefault() {
        return new OptionsBundle(new ArrayMap());
    }
}
