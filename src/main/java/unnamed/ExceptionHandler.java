/*
 * Acts as an error listener whose handleException drops every exception; _preHandler starts out
 * pointing at the handler itself.
 */
package unnamed;

public final class ExceptionHandler extends BaseHandler implements ErrorListener {

    private volatile Object _preHandler;

    public ExceptionHandler() {
        super(EqualityPolicy.Policy11);
        this._preHandler = this;
    }

    @Override
    public final void handleException(TaskContext context, Throwable th) {
    }
}
