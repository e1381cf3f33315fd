/*
 * Draws the localized Cancel text button that runs the given callback when clicked.
 */
package unnamed;

/** 3: the Cancel button of the location dialog. */
public final class CallbackButton implements BinaryFunction {
    public final Callback onClick;
    public final byte kind;

    public CallbackButton(Callback onClick, byte kind) {
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        String text = LiveValueFactory.stringResource(com.valsara.android.pro.dev.R.string.cancel, composer);
        // The button is enabled, and its label is a fixed text content of kind 0 under its own
        // group key.
        UiKit.textButton(this.onClick, null, true, null, null, null, new Composer(-1188601215, false, new Bits.Content(text, 0)), composer, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
