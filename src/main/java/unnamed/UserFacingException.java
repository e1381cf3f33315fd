package unnamed;

import android.content.Context;

/** A failure whose text for the user is a string resource, with its format arguments. */
public final class UserFacingException extends RuntimeException {
    public final int messageRes;
    public final Object[] args;

    public UserFacingException(int messageRes, Object... args) {
        super("resource " + messageRes);
        this.messageRes = messageRes;
        this.args = args;
    }

    public final String toMessage(Context context) {
        return this.args.length == 0 ? context.getString(this.messageRes) : context.getString(this.messageRes, this.args);
    }
}
