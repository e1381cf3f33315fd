package unnamed;

/** A dialog's state: whether it waits on a result, and the message it shows. */
public final class DialogState {
    public final LiveValue loading = new LiveValue(Boolean.FALSE);
    public final LiveValue message = new LiveValue(null);
}
