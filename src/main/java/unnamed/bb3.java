package unnamed;

/** Starts a picker: tag 0 the folder (document tree), 1 the keyfile or envelope, 2 a recipient's public key file. */
public final class bb3 implements Task {
    public final Launcher launcher;
    public final byte tag;

    public bb3(Launcher launcher, byte tag) {
        this.launcher = launcher;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        if (this.tag == 0) {
            this.launcher.launch(null);
        } else {
            new ModeCallable(this.launcher, false, (byte) 4).invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
