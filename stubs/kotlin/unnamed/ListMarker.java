package unnamed;

/** Stand-in for kotlinx.coroutines' list-closed marker under an invented name: closes a job's list to the node kinds in mask. */
public final class ListMarker {
    public final int mask;

    public ListMarker(int mask) {
        this.mask = mask;
    }
}
