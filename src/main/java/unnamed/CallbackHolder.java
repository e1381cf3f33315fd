/*
 * Pairs a callback with the activity contract it belongs to, both fixed at construction.
 */
package unnamed;

public final class CallbackHolder {
    public final Callback callback;
    public final ActivityContract contract;

    public CallbackHolder(Callback callback, ActivityContract activityContract) {
        this.callback = callback;
        this.contract = activityContract;
    }
}
