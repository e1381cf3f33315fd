package unnamed;

/** Stand-in for Compose foundation's LayoutWeightElement (Modifier.weight in a Row or Column). */
public final class WeightElement extends ModifierElement {
    public WeightElement(float weight, boolean fill) {
        super(WEIGHT, weight, 0.0F, fill, true, null, null);
    }
}
