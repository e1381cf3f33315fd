package unnamed;

/** Stand-in for the Arrangement/alignment marker a Border is built with (see Border). */
public final class BorderStroke {
    public final byte kind;

    public BorderStroke(byte kind) {
        this.kind = kind;
    }
}
