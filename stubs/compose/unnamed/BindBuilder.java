package unnamed;

/** Stand-in for the builder a HostAttachListener binds into. */
public final class BindBuilder {
}
