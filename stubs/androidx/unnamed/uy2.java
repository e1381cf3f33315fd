package unnamed;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Stands in for androidx.lifecycle.SavedStateHandle under its obfuscated name: its values; a is
 * the handle's implementation (this object) and J0 the provider that saves the values as the
 * parallel lists "keys" and "values".
 */
public final class uy2 {
    public final LinkedHashMap values = new LinkedHashMap();
    public final uy2 a = this;
    public final dc0 J0 = () -> {
        Bundle bundle = new Bundle();
        bundle.putSerializable("keys", new ArrayList(this.values.keySet()));
        bundle.putSerializable("values", new ArrayList(this.values.values()));
        return bundle;
    };
}
