package unnamed;

/**
 * Stand-in for one element of a Compose UI Modifier (padding, size, fill, scroll, weight,
 * background, border, clickable, toggleable, selectable, semantics). Sizes and looks are kept but
 * not used; the renderer asks Modifiers.clickAction for what a tap does.
 */
public class ModifierElement implements UiModifier {
    public static final byte PLAIN = 0, CLICK = 1, TOGGLE = 2, SELECT = 3, WEIGHT = 4, SCROLL = 5, SEMANTICS = 6;
    public final byte kind;
    public final float a;
    public final float b;
    public final boolean flag;
    public final boolean enabled;
    public final Object value;
    public final Object action;

    public ModifierElement(byte kind, float a, float b, boolean flag, boolean enabled, Object value, Object action) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.flag = flag;
        this.enabled = enabled;
        this.value = value;
        this.action = action;
    }

    public static ModifierElement plain(float a, float b, Object value) {
        return new ModifierElement(PLAIN, a, b, false, true, value, null);
    }
}
