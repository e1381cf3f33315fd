package unnamed;

/**
 * Stand-in for kotlin.Result's exceptionOrNull under an invented name: the exception of a failed
 * result, else null.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static Throwable exceptionOf(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
