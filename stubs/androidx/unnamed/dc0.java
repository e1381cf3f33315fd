package unnamed;

import android.os.Bundle;

/** Stands in for androidx.savedstate's SavedStateProvider under its obfuscated name: a() is saveState(). */
public interface dc0 {
    Bundle a();
}
