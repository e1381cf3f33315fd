package unnamed;

/**
 * 28: the end of the location dialog's connect: no message closes the dialog (while it is still
 * shown); a message stays in the dialog.
 */
public final class DialogCallback implements ErrorCallback {
    public final NetworkJob dialogState;
    public final ExclusiveRunner runner;
    public final byte kind;

    public DialogCallback(NetworkJob dialogState, ExclusiveRunner runner, byte kind) {
        this.dialogState = dialogState;
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object message) {
        if (message == null) {
            if (NetworkLocationStore.uiState.getValue() == this.dialogState) {
                NetworkLocationStore.setUiState(null);
            }
        } else {
            this.runner.pendingValue.setValue(message instanceof Integer ? AppHolder.INSTANCE.context.getString((Integer) message) : message);
        }
        return kotlin.Unit.INSTANCE;
    }
}
