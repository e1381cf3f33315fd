package unnamed;

/** Stand-in for a service connection handle a ContextHolder keeps (set later, no members called). */
public final class ServeProcess {
}
