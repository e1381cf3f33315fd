package unnamed;

/** Stand-in for EmojiCompat's FontRequestEmojiCompatConfig under an invented name: its metadata loader. */
public class FontEmojiConfig {
    public final FontMetadataLoader metadataLoader;

    public FontEmojiConfig(FontMetadataLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
