package unnamed;

/**
 * Feature keyed by IMAGE_FORMAT; this constructor always sets imageCaptureOutputFormat to true.
 */
public final class ImageFormatFeature extends FeatureBase {
    public final boolean imageCaptureOutputFormat;
    public final ImageFormatKey b;

    public ImageFormatFeature() {
        imageCaptureOutputFormat = true;
        b = ImageFormatKey.IMAGE_FORMAT;
    }

    @Override
    public final ImageFormatKey a() {
        return b;
    }

    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder().append("ImageFormatFeature(imageCaptureOutputFormat=");
        // The boolean becomes 1 or 0, so true prints JPEG_R and false prints JPEG.
        final int outputFormat = this.imageCaptureOutputFormat ? 1 : 0;
        String s;
        if (outputFormat != 0) {
            if (outputFormat == 1) {
                s = "JPEG_R";
            } else {
                s = StringFormat.wrap("UNDEFINED(", outputFormat, ')');
            }
        } else {
            s = "JPEG";
        }
        return StaticHelpers.appendCharAndString(append, s, ')');
    }
}
