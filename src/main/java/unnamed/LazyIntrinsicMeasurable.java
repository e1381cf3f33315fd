/*
 * Stands in for another IntrinsicSizeSource held in a LiveValue: each of the four intrinsic size
 * queries reads delegate.getValue() at call time and forwards its arguments unchanged, so the
 * answer follows whatever source the value holds then.
 */
package unnamed;

public final class LazyIntrinsicMeasurable implements IntrinsicSizeSource {
    public final LiveValue delegate;

    public LazyIntrinsicMeasurable(IntrinsicSizeSource initializer) {
        // Nothing is measured here; the initializer is only wrapped.
        this.delegate = LiveValueFactory.create(initializer);
    }

    @Override
    public final int maxIntrinsicHeight(ScreenDensity density, LayoutDirection layoutDirection) {
        return ((IntrinsicSizeSource) this.delegate.getValue()).maxIntrinsicHeight(density, layoutDirection);
    }

    @Override
    public final int minIntrinsicHeight(ScreenDensity density, LayoutDirection layoutDirection) {
        return ((IntrinsicSizeSource) this.delegate.getValue()).minIntrinsicHeight(density, layoutDirection);
    }

    @Override
    public final int maxIntrinsicWidth(ScreenDensity density) {
        return ((IntrinsicSizeSource) this.delegate.getValue()).maxIntrinsicWidth(density);
    }

    @Override
    public final int minIntrinsicWidth(ScreenDensity density) {
        return ((IntrinsicSizeSource) this.delegate.getValue()).minIntrinsicWidth(density);
    }
}
