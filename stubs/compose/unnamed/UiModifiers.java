package unnamed;

/** Stand-in for Compose UI's Modifier companion under another invented name. */
public final class UiModifiers {
    public static final UiModifier EMPTY = EmptyModifier.INSTANCE;
}
