package unnamed;

/**
 * Stand-in for kotlin.jvm.internal.FunctionReferenceImpl under an invented name: the base of a
 * compiled function reference (::name), bound to a receiver or not. Hands on to kotlin-stdlib.
 */
public abstract class FunctionReferenceBase extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
