package unnamed;

/** Stand-in for Compose foundation's TextFieldBuffer: clear() empties it. */
public final class ClearableContents {
    public final StringBuilder text = new StringBuilder();

    public final void clear() {
        text.setLength(0);
    }
}
