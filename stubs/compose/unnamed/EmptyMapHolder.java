package unnamed;

/** Stand-in for Kotlin's EmptyMap as SharingIdentityPolicy hands it out. */
public final class EmptyMapHolder {
    public static final java.util.Map INSTANCE = java.util.Collections.emptyMap();
}
