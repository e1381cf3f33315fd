package unnamed;

/** Stand-in for Compose UI's SemanticsPropertyKey under its obfuscated name. */
public final class q83 {
    public final String a;

    public q83(String name) {
        this.a = name;
    }

    @Override
    public String toString() {
        return a;
    }
}
