package unnamed;

/** Stand-in for Compose UI's CacheDrawScope under its obfuscated name: X is the draw scope whose size it caches for; a keeps the draw block it is given. */
public final class nu {
    public dt0 X;
    public ja onDraw;

    public ja a(ja block) {
        this.onDraw = block;
        return block;
    }
}
