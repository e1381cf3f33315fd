package unnamed;

/** Stand-in for Compose UI's TextPainter: draws a laid-out text on a canvas (not shown here). */
public final class TextPainter {
}
