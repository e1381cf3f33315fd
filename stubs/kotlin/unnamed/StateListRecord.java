package unnamed;

/** Stand-in for Compose's SnapshotStateList record under an invented name: the list's contents as last read and the modification count they were read at. */
public final class StateListRecord {
    public final StateList owner;
    public int modification;
    public ImmutableListValue list;

    public StateListRecord(StateList owner) {
        this.owner = owner;
    }
}
