package unnamed;

/** Stand-in for Compose UI's RectangleShape: the whole size as a rectangle outline. */
public final class Shapes {
    public static final ShapeNode.Shape RectangleShape = (size, direction, density) ->
            new RoundedOutline(new OutlineRect(0.0f, 0.0f, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size)));
}
