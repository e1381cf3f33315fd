/*
 * Only a PasswordMask transformation changes this field, unlike Compose, which applies any visual
 * transformation.
 */
package unnamed;

/** Stand-in for Compose Material's OutlinedTextField under another invented name; see TextFields. */
public final class TextFieldComponent {
    public static void show(String value, EntryTransform onValueChange, UiModifier modifier, boolean enabled, Object textStyle,
            Object label, Object leading, Object placeholder, boolean isError, Object visualTransformation,
            Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines,
            Object interactionSource, Object colors, Object composer, int changed, int changed1, int defaults) {
        Widgets.field(composer, modifier, value, enabled || (defaults & 8) != 0, visualTransformation instanceof PasswordMask,
                onValueChange, label, placeholder);
    }
}
