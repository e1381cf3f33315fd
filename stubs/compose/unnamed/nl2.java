package unnamed;

/** Stand-in for Compose UI's PointerInputChange (obfuscated name): i, the pointer type (1 touch, 2 mouse, 3 stylus, 4 eraser). */
public final class nl2 {
    public final int i;

    public nl2(int i) {
        this.i = i;
    }
}
