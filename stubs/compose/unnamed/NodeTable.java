package unnamed;

/** Stand-in for Compose's SlotWriter as ChangeList operations take it. */
public final class NodeTable {
}
