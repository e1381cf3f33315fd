/*
 * Receives an operation's outcome, either an error via onFailure or a value via onSuccess.
 */
package unnamed;

public interface ResultCallback {
    void onFailure(Throwable t);

    void onSuccess(Object result);
}
