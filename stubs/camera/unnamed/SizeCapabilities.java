// Stands in for CameraX's VideoEncoderInfo: the sizes and frame rates an encoder takes.
package unnamed;

import android.util.Range;

public interface SizeCapabilities {
    int getHeightAlignment();

    Range getSupportedFrameRates();

    Range getSupportedHeights();

    Range getSupportedHeightsFor(int width);

    Range getSupportedWidths();

    Range getSupportedWidthsFor(int height);

    int getWidthAlignment();

    boolean isSizeAndRateValid();

    boolean isSupported(int width, int height);

    boolean isSizeAndRateSupported(int width, int height);
}
