package unnamed;

/** Stand-in for Compose's MutableRect (obfuscated name): left a, top b, right c, bottom d. */
public final class bj1 {
    public float a;
    public float b;
    public float c;
    public float d;
}
