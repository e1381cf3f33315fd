/*
 * Builds defaultStyle once at class load, wrapping SlotLambdas.defaultSlot in a KeyedLambda with a
 * fixed key.
 */
package unnamed;

public abstract class ComposeDefaults {
    public static final KeyedLambda defaultStyle;

    static {
        SlotLambdas slot = SlotLambdas.defaultSlot;
        defaultStyle = new KeyedLambda(1863131183, false, slot);
    }
}
