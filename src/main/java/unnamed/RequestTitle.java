/*
 * Shows the add-recipient prompt followed by the request's fingerprint, for the user to compare
 * with the recipient's owner.
 */
package unnamed;

/** Title of the add-recipient dialog with the fingerprint to compare (tag 0). */
public final class RequestTitle implements ComposeFunction {
    public final ShareRequest request;
    public final byte tag;

    public RequestTitle(ShareRequest request, byte tag) {
        this.request = request;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The fingerprint goes on its own line after the fixed prompt.
        SharingSlots.text("Add this recipient? Confirm its fingerprint with its owner over a separate trusted channel.\n"
                + this.request.fingerprint, composer);
        return kotlin.Unit.INSTANCE;
    }
}
