package unnamed;

/** Stand-in for Compose UI's SemanticsProperties keys (named keys; SemanticsPropertyReceiver keeps their values). */
public final class Properties {
    public static final String ROLE = "Role";
    public static final String INPUT_TEXT = "InputText";
    public static final String EDITABLE_TEXT = "EditableText";
    public static final String TEXT_SELECTION_RANGE = "TextSelectionRange";
    public static final String CONTENT_DATA_TYPE = "ContentDataType";
    public static final String CONTENT_VALUE = "ContentValue";
    public static final String CONTENT_TYPE = "ContentType";
    public static final String DISABLED = "Disabled";
    public static final String PASSWORD = "Password";
    public static final String IS_EDITABLE = "IsEditable";
    public static final String IME_ACTION = "ImeAction";
}
