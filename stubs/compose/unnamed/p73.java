package unnamed;

/** Stand-in for Compose's text-selection semantics keys under an obfuscated name: a is the selection-handle info key. */
public final class p73 {
    public static final q83 a = new q83("SelectionHandleInfo");

    private p73() {
    }
}
