/*
 * Error listener that passes its parent to BaseHandler and ignores every error, since onError does
 * nothing.
 */
package unnamed;

public final class IgnoringErrorHandler extends BaseHandler implements ErrorListener {
    public IgnoringErrorHandler(ParentHandler parentHandler) {
        super(parentHandler);
    }

    @Override
    public final void onError(kh0 job, Throwable th) {
    }
}
