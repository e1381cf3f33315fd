package unnamed;

/** Stand-in for Compose foundation's BorderStroke(width, color) and the label of the entry sheet's sharing action. */
public final class StrokeSupport {
    public static final ComposableBlock actionContent = new Composer(-1190537290, false, (ComposeFunction) (composer, changed) -> {
        TextBlock.show("Keyfile sharing", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        return kotlin.Unit.INSTANCE;
    });

    public static StrokeSpec stroke(float width, long color) {
        return new StrokeSpec(width, new PaintBrush(color));
    }
}
