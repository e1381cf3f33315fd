package unnamed;

/** Stand-in for Compose's SlotWriter position holder that movable content swaps in the composer; nothing reads it here. */
public final class Layouter {
}
