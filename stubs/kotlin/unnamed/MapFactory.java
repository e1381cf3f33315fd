package unnamed;

/** Stand-in for Kotlin's createMapBuilder(). */
public final class MapFactory {
    public static MapBuilder builder() {
        return new MapBuilder();
    }
}
