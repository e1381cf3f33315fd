package unnamed;

/** Stand-in for Compose animation's ChangeSize under its obfuscated name: alignment, size lambda and spec; kept, not run. */
public final class z70 {
    public final lq alignment;
    public final ua2 size;
    public final xe3 spec;

    public z70(lq alignment, ua2 size, xe3 spec) {
        this.alignment = alignment;
        this.size = size;
        this.spec = spec;
    }
}
