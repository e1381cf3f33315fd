package unnamed;

/** Stand-in for Compose's SnapshotStateList: a list whose hash StaticHelpers mixes in. */
public final class StateList extends java.util.ArrayList {
}
