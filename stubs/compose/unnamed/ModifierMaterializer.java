package unnamed;

/**
 * Stand-in for Compose UI's materializeModifier (also called ModifierUtils, ModifierFactory,
 * ModifierHelper in the files): this stand-in has no composed modifiers, so the chain is final.
 */
public final class ModifierMaterializer {
    public static UiModifier materialize(Object content, UiModifier modifier) {
        return modifier;
    }
}
