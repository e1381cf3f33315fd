package unnamed;

/** Stand-in for Compose UI's Path, backed by an Android Path. */
public final class Scroller {
    public final android.graphics.Path path = new android.graphics.Path();
}
