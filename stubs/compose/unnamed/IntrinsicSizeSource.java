package unnamed;

/** Stand-in for Compose UI's IntrinsicMeasurable queries (min/max intrinsic width and height). */
public interface IntrinsicSizeSource {
    int maxIntrinsicHeight(ScreenDensity density, LayoutDirection layoutDirection);

    int minIntrinsicHeight(ScreenDensity density, LayoutDirection layoutDirection);

    int maxIntrinsicWidth(ScreenDensity density);

    int minIntrinsicWidth(ScreenDensity density);
}
