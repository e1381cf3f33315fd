package unnamed;

/** Stand-in for Compose foundation's PaddingValues: the padding on each side, in dp. */
public interface Padding {
    float leftPadding(LayoutDirection direction);

    float rightPadding(LayoutDirection direction);

    float topPadding();

    float bottomPadding();
}
