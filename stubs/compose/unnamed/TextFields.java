package unnamed;

/**
 * Stand-in for Compose Material's OutlinedTextField / TextField with a String value: a field node
 * holding the text, its enabled state, whether it masks a password, and onValueChange (called with
 * the edited String); its label and placeholder compose inside. enabled is argument 3; bit 3 of
 * the $default mask means the default (true).
 */
public final class TextFields {
    public static void field(String value, EntryTransform onValueChange, UiModifier modifier, boolean enabled, Object textStyle,
            Object label, Object leading, Object placeholder, boolean isError, Object visualTransformation,
            Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines,
            Object interactionSource, Object colors, Object composer, int changed, int changed1, int defaults) {
        Widgets.field(composer, modifier, value, enabled || (defaults & 8) != 0, visualTransformation instanceof PasswordMask,
                onValueChange, label, placeholder);
    }

    /** OutlinedTextFieldDefaults.DecorationBox: the inner field, label, trailing icon, supporting text and container, in a box. */
    public static void decorationBox(String text, Object innerField, TextTransform transform, Object label, Object trailingIcon,
            Object supportingText, boolean singleLine, boolean enabled, boolean isError, InteractionFeed interactions,
            InsetValues padding, FieldColors colors, Object container, Object composer, int changed, int changed1) {
        Widgets.group(composer, "box", null, null, enabled, null, null,
                new Object[]{container, label, innerField, trailingIcon, supportingText});
    }
}
