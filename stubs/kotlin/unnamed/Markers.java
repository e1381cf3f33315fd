package unnamed;

/** Stand-in for a Kotlin object reference that its reader takes and leaves unused (marker): one shared instance. */
public final class Markers {
    public static final Marker marker = new Marker() {
    };
}
