package unnamed;

/** Stand-in for Compose UI's popup position provider: where a popup goes for a layout point. */
public interface PointOffsetProvider {
    android.graphics.PointF computeOffset(LayoutPoint point, int direction);
}
