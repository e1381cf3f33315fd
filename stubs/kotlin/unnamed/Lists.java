package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for kotlin.collections' sortWith under an invented name: sorts a mutable list in place.
 */
public final class Lists {
    private Lists() {
    }

    public static void sort(List list, Comparator comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }

    public static void sortWith(List list, Comparator comparator) {
        sort(list, comparator);
    }
}
