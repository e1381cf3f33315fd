package unnamed;

/** Stand-in for a text field's interaction state: focused and hovered (a cursor shows in either). */
public final class TextInputSession {
    public final LiveValue focused = new LiveValue(Boolean.FALSE);
    public final LiveValue hovered = new LiveValue(Boolean.FALSE);
}
