package unnamed;

/** Stand-in for Compose foundation's BoxChildData element (Modifier.align) under its obfuscated name. */
public final class hr extends ModifierElement {
    public hr(lq alignment) {
        super(PLAIN, 0.0F, 0.0F, false, true, alignment, null);
    }
}
