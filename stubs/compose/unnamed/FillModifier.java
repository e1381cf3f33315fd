package unnamed;

/** Stand-in for Compose foundation's FillElement (fillMaxWidth / fillMaxHeight / fillMaxSize). */
public final class FillModifier extends ModifierElement {
    public FillModifier(byte direction, float fraction) {
        super(PLAIN, fraction, direction, false, true, null, null);
    }
}
