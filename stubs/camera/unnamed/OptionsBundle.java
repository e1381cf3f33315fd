// Stands in for CameraX's OptionsBundle: option values by name.
package unnamed;

import android.util.ArrayMap;

public final class OptionsBundle {
    public static final OptionsBundle EMPTY = new OptionsBundle(new ArrayMap());
    public final ArrayMap values;

    public OptionsBundle(ArrayMap values) {
        this.values = values;
    }
}
