package unnamed;

/** Stand-in for androidx.core's TypefaceCompatUtil.mmap under an invented name: maps a font file from its provider read-only, or null. */
public final class ComposeHelpersKt {
    private ComposeHelpersKt() {
    }

    public static java.nio.MappedByteBuffer mapFileUri(android.content.Context context, android.net.Uri uri) {
        try (android.os.ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (fd == null) {
                return null;
            }
            try (java.io.FileInputStream in = new java.io.FileInputStream(fd.getFileDescriptor())) {
                java.nio.channels.FileChannel channel = in.getChannel();
                return channel.map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** kotlin.ranges' until: the range from start to end - 1. */
    public static KeyParams intRangeUntil(int start, int end) {
        return new KeyParams(start, end - 1, 1);
    }
}
