package unnamed;

/**
 * Stand-in for EmojiCompat's DefaultEmojiCompatConfig lookup under an invented name: a config only
 * when a system font provider for emoji (authority com.google.android.gms.fonts) is installed,
 * else null.
 */
public final class FontProviderLookup {
    public static final String AUTHORITY = "com.google.android.gms.fonts";

    private FontProviderLookup() {
    }

    public static FontEmojiConfig createConfig(android.content.Context context) {
        android.content.pm.ProviderInfo provider = context.getPackageManager().resolveContentProvider(AUTHORITY, 0);
        if (provider == null) {
            return null;
        }
        android.net.Uri uri = new android.net.Uri.Builder().scheme("content").authority(AUTHORITY).build();
        Task fetch = () -> new FontSpec(uri, 0, 400, false, null, 0);
        return new FontEmojiConfig(new FontMetadataLoader(new Loader(context, fetch, null)));
    }
}
