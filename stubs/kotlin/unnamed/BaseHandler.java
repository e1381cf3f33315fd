package unnamed;

/** Stand-in for kotlin.coroutines.AbstractCoroutineContextElement under an invented name: a context element with its key. */
public abstract class BaseHandler {
    public final ParentContext key;

    public BaseHandler(ParentContext key) {
        this.key = key;
    }

    public ParentContext getKey() {
        return key;
    }
}
