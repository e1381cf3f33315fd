package unnamed;

/** Stand-in under an invented name for the callback a ring-buffer slot carries for its element's removal. */
public interface RemovalListener {
}
