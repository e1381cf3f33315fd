package unnamed;

/** Stand-in for a Compose scope object a menu's content runs in (the ColumnScope instance); it carries nothing here. */
public final class ListScopeDefaults {
    public static final ListScopeDefaults INSTANCE = new ListScopeDefaults();
}
