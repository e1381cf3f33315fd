package unnamed;

import java.util.List;

/**
 * Stand-in for kotlin.collections.EmptyList under an invented name: the shared empty, read-only
 * list. Hands on to kotlin-stdlib's instance.
 */
public final class EmptyItems {
    public static final List INSTANCE = kotlin.collections.EmptyList.INSTANCE;

    private EmptyItems() {
    }
}
