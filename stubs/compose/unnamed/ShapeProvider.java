package unnamed;

/** Stand-in for a provided surface style that renders its content (the value of ComposeComponents.DefaultShape). */
public interface ShapeProvider {
    default void render(Object content, Object composer, int changed) {
        Widgets.compose(content, composer);
    }
}
