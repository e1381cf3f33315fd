package unnamed;

/**
 * Stand-in for Compose Material's buttons (Button, OutlinedButton, TextButton, FilledTonalButton
 * as toggleButton): a button node with onClick, enabled state and the label its content composes.
 * Shapes, tints and elevation are taken and left unused. enabled follows Kotlin's $default mask:
 * bit 2 set means the default (true).
 */
public final class UiKit {
    public static void toggleButton(Object onClick, UiModifier modifier, boolean enabled, ShapeSpec shape, ButtonTints tints,
            InteractionHolder interaction, Object content, Object composer, int changed, int defaults) {
        Widgets.group(composer, "button", modifier, null, enabled || (defaults & 4) != 0, null, onClick, content);
    }

    public static void outlinedButton(Object onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object content, Object composer, int changed, int defaults) {
        Widgets.group(composer, "button", modifier, null, enabled || (defaults & 4) != 0, null, onClick, content);
    }

    public static void primaryButton(Object onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Object padding, Object content, Object composer, int changed, int defaults) {
        Widgets.group(composer, "button", modifier, null, enabled || (defaults & 4) != 0, null, onClick, content);
    }

    /** TextButton with six arguments before its content (Objects2.Button in the files). */
    public static void textButton(Object onClick, UiModifier modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object content, Object composer, int changed, int defaults) {
        Widgets.group(composer, "button", modifier, null, enabled || (defaults & 4) != 0, null, onClick, content);
    }

    /** Icon / Image: an icon node whose text is its content description (value: the drawable resource). */
    public static void icon(int icon, String description, UiModifier modifier, Object composer) {
        Widgets.leaf(composer, "icon", modifier, description, true, icon, null);
    }

    /** spring$default(dampingRatio, stiffness, visibilityThreshold): bit 1 and 2 of the mask take the defaults. */
    public static AnimSpec springSpec(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        return new AnimSpec((defaults & 1) != 0 ? 1.0F : dampingRatio, (defaults & 2) != 0 ? 1500.0F : stiffness);
    }

    /** A lateinit property read before it was set (merged into this class by R8). */
    public static void throwUninitialized(String name) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + name + " has not been initialized");
    }
}
