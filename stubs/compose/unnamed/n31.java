package unnamed;

/** The default icon of MathUtilKt.Switch (tag 1): a check mark while checked, nothing otherwise. */
public final class n31 implements ComposeFunction {
    public final byte tag;
    public final boolean checked;

    public n31(byte tag, boolean checked) {
        this.tag = tag;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        if (checked) {
            UiKit.icon(0, "Checked", null, composer);
        }
        return kotlin.Unit.INSTANCE;
    }
}
