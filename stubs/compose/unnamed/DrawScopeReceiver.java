package unnamed;

/** Stand-in for Compose UI's DrawScope as a draw lambda receives it; nothing is drawn here. */
public final class DrawScopeReceiver {
}
