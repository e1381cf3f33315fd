package unnamed;

/** Stand-in for the empty alignment-lines map a layout reports. */
public final class EmptyLineMap {
    public static final java.util.Map INSTANCE = java.util.Collections.emptyMap();
}
