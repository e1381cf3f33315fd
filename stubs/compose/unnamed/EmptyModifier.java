package unnamed;

/** Stand-in for Compose UI's empty Modifier (the Modifier companion): a chain with no elements. */
public final class EmptyModifier implements UiModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public final Object foldIn(ComposeFunction op, Object initial) {
        return initial;
    }

    @Override
    public final boolean all(ErrorCallback predicate) {
        return true;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
