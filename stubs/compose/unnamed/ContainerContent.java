package unnamed;

/** Stand-in for a Compose Material container (a Surface-like box): its content composes in a box; colours, shape and elevation are taken, unused. */
public final class ContainerContent {
    public static void render(Composer content, StateList shape, long containerColor, long contentColor, long iconColor,
            float elevation, InteractionSource interactionSource, Object composer, int changed) {
        Widgets.group(composer, "box", null, null, true, null, null, content);
    }
}
