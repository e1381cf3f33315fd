/*
 * Holds an Android context together with a mutable ServeProcess connection field, which the
 * constructor leaves null.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
    public ServeProcess connection;
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
