package unnamed;

/** Stand-in for kotlin.collections.CollectionsKt under an obfuscated name: firstOrNull (H0). Hands on to kotlin-stdlib. */
public final class ia0 {
    public static Object H0(java.util.List list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }
}
