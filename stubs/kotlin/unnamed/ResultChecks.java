package unnamed;

/**
 * Stand-in for kotlin.Result's throwOnFailure under an invented name: rethrows the exception a
 * failed result holds. Hands on to kotlin-stdlib.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
