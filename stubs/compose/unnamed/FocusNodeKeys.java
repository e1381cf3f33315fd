package unnamed;

/** Stand-in for the traversal key of Compose's focused-bounds observers. */
public final class FocusNodeKeys {
    public static final FileOpener TRAVERSAL_KEY = new FileOpener("androidx.compose.foundation.FocusedBoundsObserverNode");
}
