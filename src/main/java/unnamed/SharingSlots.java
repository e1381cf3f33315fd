package unnamed;

import kotlin.jvm.functions.Function2;

/** Fixed labels of the sharing screen, and label(text): a composable that adds one text. */
public final class SharingSlots {
    public static final Function2 passphraseLabel = label("Passphrase");
    public static final Function2 shareLabel = label("Add recipient");
    public static final Function2 nameLabel = label("File name");

    public static Function2 label(String text) {
        return (composer, changed) -> {
            text(text, composer);
            return kotlin.Unit.INSTANCE;
        };
    }

    public static void text(String text, Object composer) {
        TextBlock.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
    }
}
