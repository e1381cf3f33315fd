package unnamed;

/** Stand-in for Compose runtime's SnapshotIdSet under an invented name: DEFAULT is the empty set. */
public final class PlaybackState {
    public static final PlaybackState DEFAULT = new PlaybackState();
}
