package unnamed;

/** Stand-in for Compose animation's colour from-vector converter (tag 8), bound to its colour space; kept unused. */
public final class StateMachineBuilder {
    public final Object target;
    public final byte tag;

    public StateMachineBuilder(Object target, byte tag) {
        this.target = target;
        this.tag = tag;
    }
}
