package unnamed;

/** Stand-in for Compose runtime's MutableIntState under its obfuscated name (the count of active interactions). */
public final class sh2 {
    public int a;

    public sh2(int value) {
        this.a = value;
    }
}
