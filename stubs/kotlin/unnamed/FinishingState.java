package unnamed;

/** Stand-in for kotlinx.coroutines' JobSupport.Finishing under an invented name: a completing job's list of child nodes. */
public final class FinishingState {
    public final Children list = new Children();

    public static final class Children {
        public ListMarker closedBy;
        public int closedMask;

        /** Closes the list to further nodes of the kinds in mask; a later close does not reopen it. */
        public void close(ListMarker marker, int mask) {
            if (closedBy == null) {
                closedBy = marker;
                closedMask = mask;
            }
        }
    }
}
