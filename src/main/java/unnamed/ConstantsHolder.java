package unnamed;

public final class ConstantsHolder {

    /**
     * Shared default instance.
     */
    public static final EmptyMarker DEFAULT_INSTANCE = new EmptyMarker((byte) 17);
}
