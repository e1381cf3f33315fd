package unnamed;

/** Stand-in for the scope a slot's content is composed in (passed to it as its first argument). */
public final class ComposeDescriptor {
}
