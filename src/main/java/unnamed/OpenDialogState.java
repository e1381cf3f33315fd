package unnamed;

/**
 * The open-entry dialog as the Dispatcher shows it (DispatchingTask 2, 3): dismiss takes it down
 * when it is still the current request, and onDismissed drops an open that was waiting for it.
 */
public final class OpenDialogState implements ActivityToken {
    public void dismiss() {
        if (Dispatcher.currentRequest() == this) {
            Dispatcher.INSTANCE.setCurrent(null);
        }
    }

    public static void onDismissed() {
        Dispatcher.pendingOpenState.setValue(null);
    }
}
