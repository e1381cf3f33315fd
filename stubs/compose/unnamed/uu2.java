package unnamed;

/** Stand-in for a Compose UI point mapper under its obfuscated name: e(point, layout direction). */
public interface uu2 {
    android.graphics.PointF e(q22 point, int direction);
}
