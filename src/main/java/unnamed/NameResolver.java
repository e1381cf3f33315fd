package unnamed;

import android.content.Context;

/** Finds a display name for a request: resolve runs the lookup through a cancellable step; lookupName does the lookup itself. */
public interface NameResolver {
    Object resolve(Context context, Object cancel, EntryTransform lookup);

    String lookupName(Context context, Object state);
}
