package unnamed;

import com.valsara.android.pro.dev.R;

/** The app's small composables and checks that R8 merged into one class. */
public final class ComposeUtils {
    /**
     * An outlined one-line password field (masked) labelled with labelRes. Defaults (bits): 8
     * modifier, 16 enabled (true), 32 keyboard actions.
     */
    public static void passwordField(String value, EntryTransform onValueChange, int labelRes, UiModifier modifier, boolean enabled,
            Object keyboardActions, Object composer, int changed, int defaults) {
        ChangedContext c = (ChangedContext) composer;
        if ((defaults & 16) != 0) {
            enabled = true;
        }
        String label = LiveValueFactory.stringResource(labelRes, c);
        BinaryFunction labelContent = (cc, ch) -> {
            TextBlock.show(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, cc, 0, 0, 131070);
            return kotlin.Unit.INSTANCE;
        };
        TextFieldComponent.show(value, onValueChange, modifier, enabled, null, labelContent, null, null, false, new PasswordMask(), null,
                keyboardActions, true, 1, 1, null, null, c, 0, 0, 0);
    }

    /** The network transport switch: checked shows the transport section; a change calls onToggle. */
    public static void toggleRow(boolean checked, Task onToggle, Object composer, int changed) {
        ChangedContext c = (ChangedContext) composer;
        Widgets.leaf(c, "switch", null, LiveValueFactory.stringResource(R.string.network_transport, c), true, Boolean.valueOf(checked), onToggle);
    }

    /** A size or count argument must not be negative. */
    public static void checkValue(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Negative value: " + value);
        }
    }
}
