package unnamed;

/** Stand-in for Compose Material's ColorScheme.fromToken and its LocalColorScheme key. */
public final class PaletteColors {
    public static final LocalKey local = LocalColors.LOCAL;

    public static long resolve(ColorPalette palette, int token) {
        switch (token) {
            case OutlinedFieldTokens.errorInputColor:
            case OutlinedFieldTokens.errorFocusCaretColor:
            case OutlinedFieldTokens.errorOutlineColor:
            case OutlinedFieldTokens.errorLabelColor:
            case OutlinedFieldTokens.errorSupportingColor:
            case OutlinedFieldTokens.errorLeadingIconColor:
            case OutlinedFieldTokens.errorTrailingIconColor:
                return palette.error;
            case OutlinedFieldTokens.caretColor:
            case OutlinedFieldTokens.focusOutlineColor:
            case OutlinedFieldTokens.focusLabelColor:
                return palette.primary;
            case OutlinedFieldTokens.outlineColor:
                return palette.outline;
            // Any other token gives onSurface in this stub; Material's fromToken maps each token
            // to its own scheme colour.
            default:
                return palette.onSurface;
        }
    }
}
