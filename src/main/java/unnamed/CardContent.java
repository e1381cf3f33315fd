/*
 * Each card is built twice, once per kind. As content, kind 0 draws the Retry button with this
 * object as its click handler, and kind 1 draws the location's address. A Retry tap runs the
 * no-argument invoke, which swaps the store's UI state for a new Connect job on the same location.
 */
package unnamed;

/** The failed location's card: 0 its Retry button (the connect dialog again), 1 its address. */
public final class CardContent implements BinaryFunction, kotlin.jvm.functions.Function0 {
    public final NetworkState location;
    public final byte kind;

    public CardContent(NetworkState location, byte kind) {
        this.location = location;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        if (this.kind == 0) {
            String text = LiveValueFactory.stringResource(com.valsara.android.pro.dev.R.string.retry, composer);
            // Passing this as the click target routes a tap to the no-argument invoke below.
            UiKit.textButton(this, null, true, null, null, null, new Composer(-1231082609, false, new Bits.Content(text, 0)), composer, 0, 0);
        } else {
            TextBlock.show("smb://" + this.location.server + "/" + this.location.share + "/" + this.location.path, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Retry. */
    @Override
    public final Object invoke() {
        // Replaces the store's whole UI state with a fresh job in Connect mode for this same
        // location.
        NetworkLocationStore.setUiState(new ActiveJob(new ExclusiveRunner(), this.location, NetworkMode.Connect));
        return kotlin.Unit.INSTANCE;
    }
}
