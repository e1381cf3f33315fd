package unnamed;

import android.graphics.Typeface;

/** Stand-in for Compose text's TypefaceResult.Immutable: a loaded typeface, valid for caching. */
public final class LoadedFont {
    public final Typeface typeface;
    public final boolean valid = true;

    public LoadedFont(Typeface typeface) {
        this.typeface = typeface;
    }
}
