package unnamed;

/** Stand-in for a Compose scroll region under an invented name (MainActionTask tag 5). */
public final class Region {
}
