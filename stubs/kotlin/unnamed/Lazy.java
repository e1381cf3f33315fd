package unnamed;

/** Stand-in under an invented name for a lazily resolved holder's marker type (LazyHolder); no members are called. */
public interface Lazy {
}
