package unnamed;

/** Stand-in for Compose's Applier as ChangeList operations take it (nodes change in place here). */
public final class GroupWriter {
}
