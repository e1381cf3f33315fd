package unnamed;

/** Stand-in for androidx.core's TypefaceCompat under an invented name: builds a Typeface from the first font file a provider returned. */
public final class TypefaceBuilder {
    /** The platform helper that builds a typeface from several families (the first, then fallbacks). */
    public static final CaptureHelper helper = new CaptureHelper();

    private TypefaceBuilder() {
    }

    public static android.graphics.Typeface create(android.content.Context context, FontSpec[] fonts, int style) {
        if (fonts.length == 0) {
            return null;
        }
        try (android.os.ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
            return fd == null ? null : new android.graphics.Typeface.Builder(fd.getFileDescriptor()).setTtcIndex(fonts[0].ttcIndex).build();
        } catch (java.io.IOException | RuntimeException e) {
            return null;
        }
    }
}
