/*
 * Element that creates an ActionDialog running a given SuspendFunction2, with a listener that
 * wraps the dialog; equality and hashing depend on the function instance.
 */
package unnamed;

final class SuspendFunctionHolder extends EventBase {
    public final SuspendFunction2 function;

    @Override
    public final EventTarget createNode() {
        ActionDialog dialog = new ActionDialog();
        dialog.callback = this.function;
        CallbackWrapper wrapper = new CallbackWrapper(dialog, (byte) 3);
        ActionHolder holder = new ActionHolder();
        holder.action = wrapper;
        dialog.attachListener(holder);
        return dialog;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        return other instanceof SuspendFunctionHolder && this.function == ((SuspendFunctionHolder)other).function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    /**
     * Only the callback is replaced, so the listener attached in createNode stays in place.
     */
    @Override
    public final void copyInto(EventTarget dialog) {
        ((ActionDialog)dialog).callback = this.function;
    }

    public SuspendFunctionHolder(SuspendFunction2 function) {
        super();
        this.function = function;
    }
}
