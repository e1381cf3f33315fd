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

    /** The network transport switch (NetworkLocationStore.renderToggle) after its label: checked shows the transport section; a change calls onToggle. */
    public static void toggleRow(boolean checked, Task onToggle, Object composer, int changed) {
        ChangedContext c = (ChangedContext) composer;
        c.beginNode("row");
        Widgets.leaf(c, "text", null, LiveValueFactory.stringResource(R.string.network_transport, c), true, null, null);
        NetworkLocationStore.INSTANCE.renderToggle(checked, (Callback) onToggle, c, changed);
        c.endNode();
    }

    /** A size or count argument must not be negative. */
    public static void checkValue(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Negative value: " + value);
        }
    }

    /** The UTF-8 bytes of value, or null when it is null or takes more than maxBytes. */
    public static byte[] readBoundedBytes(String value, int maxBytes) {
        if (value == null) {
            return null;
        }
        byte[] bytes = value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return bytes.length <= maxBytes ? bytes : null;
    }

    /** An IntSize (width, height packed as ints) as a Size (the same packed as floats). */
    public static long toSize(long intSize) {
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) intSize;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    /** A library entry's label and Open (asks for the password), offered while the app is locked. */
    public static void showEntry(com.valsara.android.MainActivity activity, Certificate entry, LockStatus status, Object composer, int changed) {
        ChangedContext c = (ChangedContext) composer;
        Widgets.leaf(c, "text", null, entry.label, true, null, null);
        boolean canOpen = status.state == LockState.Locked && com.valsara.android.MainActivity.canAcceptIncoming();
        Task open = () -> {
            activity.promptAndOpen(new OpenRequest(entry, false, activity.ownerToken, true, 0), false);
            return kotlin.Unit.INSTANCE;
        };
        Widgets.leaf(c, "button", null, activity.getString(R.string.main_open), canOpen, null, open);
    }

    /** For a readable entry (mode not UNREADABLE): the button to keyfile sharing for this entry. */
    public static void showKeyfile(com.valsara.android.MainActivity activity, Certificate entry, ContainerMode mode, Object composer, int changed) {
        ChangedContext c = (ChangedContext) composer;
        boolean readable = mode != null && mode != ContainerMode.UNREADABLE;
        c.startReplaceGroup(readable ? 1 : 0);
        if (readable) {
            SharingIdentityPolicy.ZeroKind.renderActions(activity, entry, () -> kotlin.Unit.INSTANCE, c, 0);
        }
        c.endReplaceGroup();
    }

    /** The main actions offered with the library (SwitchLambda 1): add files and encrypted copy, while enabled. */
    public static void bind(com.valsara.android.MainActivity activity, boolean enabled, Object composer, int changed) {
        ChangedContext c = (ChangedContext) composer;
        c.beginNode("row");
        Widgets.leaf(c, "button", null, activity.getString(R.string.main_add_files), enabled, null, (Task) () -> {
            activity.pickFiles(false);
            return kotlin.Unit.INSTANCE;
        });
        Widgets.leaf(c, "button", null, activity.getString(R.string.main_encrypted_copy), enabled, null, (Task) () -> {
            activity.pickFiles(true);
            return kotlin.Unit.INSTANCE;
        });
        c.endNode();
    }

    /** Content that takes focus when it appears (BinaryDispatcher): focus is asked for, then the content composes. */
    public static void render(FocusRequester focus, Composer content, Object composer, int changed) {
        if (focus != null && !focus.requested) {
            focus.requestFocus();
        }
        Widgets.compose(content, composer);
    }
}
