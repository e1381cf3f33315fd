/*
 * Defines NO_KEY as zero; its static initializer creates a WeakHashMap with initial capacity 0.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class ViewKeys {

    public static final int NO_KEY = 0;

    static {
        new WeakHashMap(0);
    }
}
