/*
 * On each composition, the button packs the form's state holders and settings into a new
 * TaskRunner and uses it as the click handler. It takes its label from the mode and enables itself
 * from the runner's active flag. No state is kept between compositions beyond the holders it is
 * given.
 */
package unnamed;

/**
 * The location dialog's confirm button: it runs the form's task (a TaskRunner), and is off while
 * a connection of this dialog is under way.
 */
public final class ConfirmButtonContent implements BinaryFunction {
    /**
     * The MutableContent fields are the dialog's form holders; they are passed through unchanged
     * to the TaskRunner built on each composition.
     */
    public final ErrorCallback onSubmit;
    public final MutableContent label;
    public final MutableContent host;
    public final MutableContent port;
    public final MutableContent error;
    public final MutableContent share;
    public final MutableContent path;
    public final MutableContent user;
    public final MutableContent domain;
    public final MutableContent password;
    public final MutableContent volumePassword;
    public final MutableContent keyfile;
    public final MutableContent save;
    public final NetworkMode mode;
    /**
     * Its activeFlag decides whether the button is enabled.
     */
    public final ExclusiveRunner runner;
    public final NetworkState location;
    public final InactivitySetting inactivity;
    public final boolean requiresAuth;
    public final boolean targetChanged;

    public ConfirmButtonContent(ErrorCallback onSubmit, MutableContent label, MutableContent host, MutableContent port, MutableContent error, MutableContent share, MutableContent path, MutableContent user, MutableContent domain, MutableContent password, MutableContent volumePassword, MutableContent keyfile, MutableContent save, NetworkMode mode, ExclusiveRunner runner, NetworkState location, InactivitySetting inactivity, boolean requiresAuth, boolean targetChanged) {
        this.onSubmit = onSubmit;
        this.label = label;
        this.host = host;
        this.port = port;
        this.error = error;
        this.share = share;
        this.path = path;
        this.user = user;
        this.domain = domain;
        this.password = password;
        this.volumePassword = volumePassword;
        this.keyfile = keyfile;
        this.save = save;
        this.mode = mode;
        this.runner = runner;
        this.location = location;
        this.inactivity = inactivity;
        this.requiresAuth = requiresAuth;
        this.targetChanged = targetChanged;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // TaskRunner takes error after password, not after port as this constructor does; keep
        // that argument order when adding or moving fields.
        TaskRunner submit = new TaskRunner(this.onSubmit, this.label, this.host, this.port, this.share, this.path, this.user, this.domain, this.password, this.error, this.volumePassword, this.keyfile, this.save, this.mode, this.runner, this.location, this.inactivity, this.requiresAuth, this.targetChanged);
        // Verify, Recover and Settings (shown as "Save") have their own labels; any other mode,
        // Connect included, reads "Connect".
        String text = this.mode == NetworkMode.Verify ? "Verify" : this.mode == NetworkMode.Recover ? "Recover" : this.mode == NetworkMode.Settings ? "Save" : "Connect";
        // Boolean.TRUE.equals treats both null and FALSE as idle, so the button stays enabled
        // until the flag is exactly TRUE.
        boolean idle = !Boolean.TRUE.equals(this.runner.activeFlag.getValue());
        UiKit.textButton(submit, null, idle, null, null, null, new Composer(-914965506, false, new Bits.Content(text, 0)), composer, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
