package unnamed;

/** Stand-in for Compose foundation's row measure policy under its obfuscated name (see LayoutPolicy). */
public final class gw2 extends LayoutPolicy {
    public gw2(Object arrangement, Object alignment) {
        super(ROW, arrangement, alignment);
    }
}
