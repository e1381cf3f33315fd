/*
 * Turns dismissing the location dialog into a Callback. Each invoke builds a new ContainerJob from
 * the runner, the dialog state and the three secret fields, runs it and returns its result.
 */
package unnamed;

/** Dismissing the location dialog: its runner stops, its secret fields are cleared and it closes. */
public final class ContainerAction implements Callback {
    public final ExclusiveRunner runner;
    public final NetworkJob dialogState;
    public final MutableContent password;
    public final MutableContent volumePassword;
    public final MutableContent keyfile;

    public ContainerAction(ExclusiveRunner runner, NetworkJob dialogState, MutableContent password, MutableContent volumePassword, MutableContent keyfile) {
        this.runner = runner;
        this.dialogState = dialogState;
        this.password = password;
        this.volumePassword = volumePassword;
        this.keyfile = keyfile;
    }

    @Override
    public final Object invoke() {
        // Nothing is kept between calls, so a second invoke builds and runs another job over the
        // same runner and fields.
        return new ContainerJob(this.runner, this.dialogState, this.password, this.volumePassword, this.keyfile).invoke();
    }
}
