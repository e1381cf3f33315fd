/*
 * Resets a sharing form for a newly chosen mode. The mode and name come from the chosen item, and
 * the other inputs are emptied.
 */
package unnamed;

/** Selects a sharing mode (tag 7): the file name starts over from the mode's, the passphrase, file and message are cleared. */
public final class ModeAction implements Task {
    public final ShareItem item;
    public final MutableContent mode;
    public final MutableContent name;
    public final MutableContent passphrase;
    public final MutableContent file;
    public final MutableContent message;
    public final byte tag;

    public ModeAction(ShareItem item, MutableContent mode, MutableContent name, MutableContent passphrase, MutableContent file, MutableContent message, byte tag) {
        this.item = item;
        this.mode = mode;
        this.name = name;
        this.passphrase = passphrase;
        this.file = file;
        this.message = message;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        // Cleared text fields get empty strings, while the file becomes null, so readers of these
        // values must handle both.
        this.mode.setValue(this.item);
        this.name.setValue(this.item.initialValue);
        this.passphrase.setValue("");
        this.file.setValue(null);
        this.message.setValue("");
        return kotlin.Unit.INSTANCE;
    }
}
