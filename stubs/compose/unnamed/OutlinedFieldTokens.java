package unnamed;

/** Stand-in for Compose Material's OutlinedTextFieldTokens: which ColorPalette role each part of a field takes (see PaletteColors.resolve). */
public final class OutlinedFieldTokens {
    /**
     * Each part gets its own index from 0 to 28 rather than a ColorSchemeKeyTokens role, so parts
     * that share one role in Material get different numbers here.
     */
    public static final int caretColor = 0;
    public static final int disabledInputColor = 1;
    public static final int disabledLabelColor = 2;
    public static final int disabledLeadingIconColor = 3;
    public static final int disabledOutlineColor = 4;
    public static final int disabledSupportingColor = 5;
    public static final int disabledTrailingIconColor = 6;
    public static final int errorFocusCaretColor = 7;
    public static final int errorInputColor = 8;
    public static final int errorLabelColor = 9;
    public static final int errorLeadingIconColor = 10;
    public static final int errorOutlineColor = 11;
    public static final int errorSupportingColor = 12;
    public static final int errorTrailingIconColor = 13;
    public static final int focusInputColor = 14;
    public static final int focusLabelColor = 15;
    public static final int focusLeadingIconColor = 16;
    public static final int focusOutlineColor = 17;
    public static final int focusSupportingColor = 18;
    public static final int focusTrailingIconColor = 19;
    public static final int inputColor = 20;
    public static final int inputPlaceholderColor = 21;
    public static final int inputPrefixColor = 22;
    public static final int inputSuffixColor = 23;
    public static final int labelColor = 24;
    public static final int leadingIconColor = 25;
    public static final int outlineColor = 26;
    public static final int supportingColor = 27;
    public static final int trailingIconColor = 28;
}
