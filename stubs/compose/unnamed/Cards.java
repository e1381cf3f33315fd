package unnamed;

/** Stand-in for Compose Material's Card: a box node its content fills; shape, colour and border unused. */
public final class Cards {
    public static void card(UiModifier modifier, Object shape, long color, Object border, Object content, Object composer,
            int changed, int defaults) {
        Widgets.group(composer, "box", modifier, null, true, null, null, content);
    }
}
