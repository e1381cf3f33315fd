package unnamed;

/** Stand-in for Compose foundation's box measure policy under its obfuscated name (see LayoutPolicy). */
public final class n12 extends LayoutPolicy {
    public n12(Object alignment) {
        super(BOX, null, alignment);
    }
}
