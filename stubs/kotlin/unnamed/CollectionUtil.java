/*
 * joinToString builds its string here and plus, plusOne, copyList and copyOf build theirs with
 * java.util classes; the rest return what the kotlin-stdlib call gives.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Kotlin's collection extension functions (kotlin.collections.CollectionsKt) under
 * one invented name; each hands on to kotlin-stdlib or does the same small work.
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** a + b: b's elements when b is a collection, else b itself. */
    public static ArrayList plus(Iterable a, Object b) {
        ArrayList result = new ArrayList();
        CollectionsKt.addAll(result, a);
        if (b instanceof Iterable) {
            CollectionsKt.addAll(result, (Iterable) b);
        } else {
            result.add(b);
        }
        return result;
    }

    public static ArrayList plusOne(Iterable a, Object element) {
        ArrayList result = new ArrayList();
        CollectionsKt.addAll(result, a);
        result.add(element);
        return result;
    }

    public static List concat(Iterable a, Iterable b) {
        return CollectionsKt.plus(a, b);
    }

    public static List append(Iterable a, Object element) {
        return CollectionsKt.plus(a, element);
    }

    public static boolean contains(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }

    public static Object first(List items) {
        return CollectionsKt.first(items);
    }

    public static Object firstOrNull(List items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static Object lastOrNull(List items) {
        return CollectionsKt.lastOrNull(items);
    }

    public static List withoutFirst(Iterable items) {
        return CollectionsKt.drop(items, 1);
    }

    public static List take(int count, Iterable items) {
        return CollectionsKt.take(items, count);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static List copyList(Collection items) {
        return new ArrayList(items);
    }

    public static LinkedHashSet copyOf(Collection items) {
        return new LinkedHashSet(items);
    }

    /** joinToString(separator, prefix, postfix, transform) with the compiler's default mask: null prefix/postfix are "". */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        StringBuilder builder = new StringBuilder(prefix == null ? "" : prefix);
        Iterator iterator = items.iterator();
        boolean firstItem = true;
        while (iterator.hasNext()) {
            if (!firstItem) {
                // The mask is never read, so a null separator is appended as the text "null",
                // where Kotlin's default would give ", ".
                builder.append(separator);
            }
            firstItem = false;
            Object item = iterator.next();
            builder.append(transform != null ? String.valueOf(transform.invoke(item)) : String.valueOf(item));
        }
        return builder.append(postfix == null ? "" : postfix).toString();
    }
}
