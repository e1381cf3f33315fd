// Stands in for CameraX's VideoEncoderInfo under its obfuscated name: sizes and bitrates a video codec takes.
package unnamed;

import android.util.Range;

public interface tx3 {
    int getWidthAlignment();

    int getHeightAlignment();

    Range getBitrateRange();

    Range getSupportedWidths();

    Range getSupportedHeights();

    Range getSupportedWidthsFor(int height);

    Range getSupportedHeightsFor(int width);

    boolean isSizeSupported(int width, int height);

    boolean isSizeAlwaysValid();
}
