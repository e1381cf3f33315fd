package unnamed;

/**
 * Stands in for androidx.activity.result.ActivityResultCallback (onResult). The name is shared
 * with a Kotlin function (invoke) and a composition-local default (createDefault): each
 * implementer overrides the one its callers use.
 */
public interface Callback extends Invocable {
    default void onResult(Object result) {
        throw new UnsupportedOperationException("onResult");
    }

    default Object invoke() {
        throw new UnsupportedOperationException("invoke");
    }

    default Object createDefault() {
        throw new UnsupportedOperationException("createDefault");
    }
}
