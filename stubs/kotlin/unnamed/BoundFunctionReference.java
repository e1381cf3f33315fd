package unnamed;

/**
 * Stand-in for kotlin.jvm.internal.FunctionReferenceImpl, bound form, under an invented name; the
 * base is FunctionReferenceBase.
 */
public abstract class BoundFunctionReference extends FunctionReferenceBase {
    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
