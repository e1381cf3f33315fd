package unnamed;

/** Stand-in for Compose's slot table data under an invented name, as SlotSource exposes it. */
public class SlotData {
}
