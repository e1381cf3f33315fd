/*
 * Renders one label of the sharing screen: invoke hands the string from text() to
 * SharingSlots.text, and text() picks its wording by tag from the value's current content.
 */
package unnamed;

import android.net.Uri;

/**
 * Labels of the sharing screen, by tag: 12 a mode's toggle, 4 the container chooser, 2 the folder
 * picker, 3 the save button by mode, 1 the keyfile/envelope picker (with the mode), 9 the message.
 */
public final class OptionLabel implements ComposeFunction {
    public final Object value;
    public final Object mode;
    public final byte tag;

    public OptionLabel(Object value, byte tag) {
        this(value, null, tag);
    }

    public OptionLabel(Object value, Object mode, byte tag) {
        this.value = value;
        this.mode = mode;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        SharingSlots.text(text(), composer);
        return kotlin.Unit.INSTANCE;
    }

    public final String text() {
        // The value may be a MutableContent; reading it on every call makes the label follow later
        // changes to that content.
        Object v = this.value instanceof MutableContent ? ((MutableContent) this.value).getValue() : this.value;
        switch (this.tag) {
            case 12:
                return ((ShareItem) v).label;
            case 4:
                // A null container reads as a prompt; otherwise the chosen entry's label is shown.
                return v == null ? "Choose container" : "Container: " + ((Certificate) v).label;
            case 2:
                return v == null ? "Choose folder" : "Folder: " + ((Uri) v).getLastPathSegment();
            case 3:
                // Example: ShareItem.DEVICE gives the keyfile wording, ShareItem.OPEN gives "Open
                // container", and any other mode falls to "Save envelope".
                return v == ShareItem.DEVICE ? "Save this device's keyfile" : v == ShareItem.OPEN ? "Open container" : "Save envelope";
            case 1: {
                // For tag 1, mode must be a MutableContent; its current ShareItem chooses between
                // the envelope and keyfile wording.
                boolean open = ((MutableContent) this.mode).getValue() == ShareItem.OPEN;
                String what = open ? "envelope" : "keyfile";
                return v == null ? "Choose " + what : "The " + what + ": " + ((Uri) v).getLastPathSegment();
            }
            default:
                // Tag 9 and any tag not listed expect the value to be a String already.
                return (String) v;
        }
    }
}
