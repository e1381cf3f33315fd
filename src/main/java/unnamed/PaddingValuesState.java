/*
 * Padding whose four sides are read from an observable state holding another Padding, starting at
 * zero on every side.
 */
package unnamed;

public final class PaddingValuesState implements Padding {
    public final MutableValue values = StateFactory.mutableStateOf(new FixedPadding(0.0f, 0.0f, 0.0f, 0.0f));

    @Override
    public final float leftPadding(LayoutDirection direction) {
        // Each getter delegates to the current value, so storing a new Padding in values changes
        // every later reading.
        return ((Padding) this.values.getValue()).leftPadding(direction);
    }

    @Override
    public final float rightPadding(LayoutDirection direction) {
        return ((Padding) this.values.getValue()).rightPadding(direction);
    }

    @Override
    public final float topPadding() {
        return ((Padding) this.values.getValue()).topPadding();
    }

    @Override
    public final float bottomPadding() {
        return ((Padding) this.values.getValue()).bottomPadding();
    }
}
