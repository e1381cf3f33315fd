package unnamed;

/** Stand-in for Compose UI's Fill draw style: the area is filled. */
public final class FillStyle {
    public static final FillStyle INSTANCE = new FillStyle();
}
