package unnamed;

/** Stand-in for androidx.collection's shared empty ObjectList under an invented name. */
public final class EmptyValueList {
    public static final ValueList INSTANCE = new ValueList();

    private EmptyValueList() {
    }
}
