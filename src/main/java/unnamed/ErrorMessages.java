package unnamed;

import android.content.Context;
import android.system.OsConstants;

import com.valsara.android.pro.dev.R;

/** The text a failed network or worker job shows. */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    /** The string resource for error: its own when it carries one, else fallback. */
    public static int describe(Throwable error, int fallback) {
        if (error instanceof UserFacingException) {
            return ((UserFacingException) error).messageRes;
        }
        if (error instanceof ConflictException) {
            int errno = ((ConflictException) error).errno;
            if (errno == OsConstants.EACCES || errno == OsConstants.EPERM) {
                return R.string.network_login_failed;
            }
            if (errno == OsConstants.ETIMEDOUT) {
                return R.string.error_timeout;
            }
        }
        if (error instanceof java.net.SocketTimeoutException) {
            return R.string.error_timeout;
        }
        return fallback;
    }

    public static String format(Context context, Exception error) {
        if (error instanceof UserFacingException) {
            return ((UserFacingException) error).toMessage(context);
        }
        return context.getString(describe(error, R.string.network_login_failed));
    }

    /** Text selection (compose UI helper): the character boundary after offset, or the text's end. */
    public static int countLeading(String text, int offset) {
        java.text.BreakIterator chars = java.text.BreakIterator.getCharacterInstance();
        chars.setText(text);
        int next = chars.following(Math.min(offset, text.length()));
        return next == java.text.BreakIterator.DONE ? text.length() : next;
    }

    /** Text selection (compose UI helper): the character boundary before offset, or 0. */
    public static int countTrailing(String text, int offset) {
        java.text.BreakIterator chars = java.text.BreakIterator.getCharacterInstance();
        chars.setText(text);
        int previous = chars.preceding(Math.max(offset, 0));
        return previous == java.text.BreakIterator.DONE ? 0 : previous;
    }
}
