package unnamed;

/** Stand-in for Compose foundation's Arrangement.spacedBy under its obfuscated name: space (dp) and alignment. */
public final class ph {
    public final float a;
    public final Object b;

    public ph(float space, Object alignment) {
        this.a = space;
        this.b = alignment;
    }
}
