package unnamed;

/**
 * The encrypted copy dialog for the picked files (ContainerJob 0): the copy's name and password
 * are the screen's label and password fields, confirm is the password typed again.
 */
public final class EncryptedCopyRequest implements ActivityToken {
    public final LiveValue confirm = LiveValueFactory.create("");
    /** A code was generated into both fields (MainActionTask 20), which then show it. */
    public final LiveValue generated = LiveValueFactory.create(Boolean.FALSE);
}
