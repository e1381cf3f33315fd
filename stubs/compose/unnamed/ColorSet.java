package unnamed;

/** Stand-in for a Compose Material colors class (container, content and icon colours: disabled, plain and active). */
public final class ColorSet {
    public long disabledContainerColor;
    public long containerColor;
    public long activeContainerColor;
    public long disabledContentColor;
    public long contentColor;
    public long activeContentColor;
    public long disabledIconColor;
    public long iconColor;
    public long activeIconColor;
}
