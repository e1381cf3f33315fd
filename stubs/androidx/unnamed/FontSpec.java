package unnamed;

import android.net.Uri;

/**
 * Stands in for androidx.core's FontsContractCompat.FontInfo: one font file a font provider
 * returned (its uri, collection index, weight, slant, variation settings and result status).
 */
public final class FontSpec {
    public final Uri uri;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;
    public final String variationSettings;
    public final int status;

    public FontSpec(Uri uri, int ttcIndex, int weight, boolean italic, String variationSettings, int status) {
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
        this.variationSettings = variationSettings;
        this.status = status;
    }
}
