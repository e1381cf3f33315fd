package unnamed;

/** Stand-in under an obfuscated name: the last node seen (a), the targets told of a change (b), and the scope to invalidate (c). */
public final class u01 {
    public Object a;
    public Object b;
    public or2 c;
}
