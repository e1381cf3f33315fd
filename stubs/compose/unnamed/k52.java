package unnamed;

/** Stand-in for a semantics node's children list under an obfuscated name (Y: its backing storage). */
public final class k52 extends java.util.ArrayList {
    public final e62 Y;

    public k52(java.util.List items) {
        super(items);
        this.Y = new e62(items.toArray(new Object[Math.max(16, items.size())]));
    }
}
