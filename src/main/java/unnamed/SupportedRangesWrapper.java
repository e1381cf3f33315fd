/*
 * Every size getter returns the delegate's value for the opposite axis, and each width and height
 * pair is passed on in reverse order. Frame rates and the size-and-rate validity check pass
 * through unchanged. Construction throws an exception unless the delegate reports valid size and
 * rate data, so no wrapper exists over a delegate that failed that check when the wrapper was
 * built.
 */
package unnamed;

import android.util.Range;

/**
 * Presents the delegate's capabilities with width and height swapped.
 */
public final class SupportedRangesWrapper implements SizeCapabilities {
    public final SizeCapabilities delegate;

    public SupportedRangesWrapper(SizeCapabilities delegate) {
        this.delegate = delegate;
        if (!delegate.isSizeAndRateValid()) {
            RequirementFailures.raise("Failed requirement.");
            throw null;
        }
    }

    @Override
    public final int getHeightAlignment() {
        return this.delegate.getWidthAlignment();
    }

    @Override
    public final Range getSupportedFrameRates() {
        return this.delegate.getSupportedFrameRates();
    }

    @Override
    public final Range getSupportedHeights() {
        return this.delegate.getSupportedWidths();
    }

    @Override
    public final Range getSupportedHeightsFor(int width) {
        // The width argument is used as the delegate's height: heights for width 1080 are the
        // delegate's widths supported at height 1080.
        return this.delegate.getSupportedWidthsFor(width);
    }

    @Override
    public final Range getSupportedWidths() {
        return this.delegate.getSupportedHeights();
    }

    @Override
    public final Range getSupportedWidthsFor(int height) {
        return this.delegate.getSupportedHeightsFor(height);
    }

    @Override
    public final int getWidthAlignment() {
        return this.delegate.getHeightAlignment();
    }

    @Override
    public final boolean isSizeAndRateValid() {
        return this.delegate.isSizeAndRateValid();
    }

    @Override
    public final boolean isSupported(int width, int height) {
        // isSupported(1920, 1080) asks the delegate about (1080, 1920).
        return this.delegate.isSupported(height, width);
    }

    @Override
    public final boolean isSizeAndRateSupported(int width, int height) {
        return this.delegate.isSizeAndRateSupported(height, width);
    }
}
