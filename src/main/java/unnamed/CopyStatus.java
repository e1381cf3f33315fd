package unnamed;

/** How copying one item into the volume ended. */
public enum CopyStatus {
    Saved,
    Unreadable,
    NameConflict,
    DestinationError,
    Uncertain,
    Interrupted,
    SourceStalled
}
