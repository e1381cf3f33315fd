package unnamed;

import android.content.Context;

/** A note of a saved capture (a string resource id) to its text. */
public final class PathMapper implements EntryTransform {
    public final Context context;

    public PathMapper(Context context, byte tag) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        return this.context.getString(((Number) value).intValue());
    }
}
