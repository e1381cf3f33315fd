package unnamed;

/** Stand-in for a Kotlin property reference (state::value) as Compose passes it: get() reads the state now. */
public final class ValueReference {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final byte tag;

    public ValueReference(Object receiver, Class owner, String name, String signature, int flags, byte tag) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.tag = tag;
    }

    public final Object get() {
        return ((a62) receiver).getValue();
    }
}
