/*
 * Composes the network location dialog's title from whether a location is given and which mode the
 * dialog is in.
 */
package unnamed;

/** 15: the location dialog's title for its mode. */
public final class PopupBox implements BinaryFunction {
    public final NetworkState location;
    public final NetworkMode mode;
    public final byte kind;

    public PopupBox(NetworkState location, NetworkMode mode, byte kind) {
        this.location = location;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        String title;
        // A null location means the add form, whatever the mode.
        if (this.location == null) {
            title = "Add network location";
        } else if (this.mode == NetworkMode.Verify) {
            title = "Verify " + this.location.label;
        } else if (this.mode == NetworkMode.Recover) {
            title = "Recover " + this.location.label;
        } else if (this.mode == NetworkMode.Settings) {
            title = "Settings of " + this.location.label;
        } else {
            // Modes other than Verify, Recover and Settings get the Connect wording.
            title = "Connect to " + this.location.label;
        }
        // Only the title is given; the other arguments are left null, zero or false.
        TextBlock.show(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        return kotlin.Unit.INSTANCE;
    }
}
