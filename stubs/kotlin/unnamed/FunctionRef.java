package unnamed;

/**
 * Stand-in for kotlin.jvm.internal.FunctionReferenceImpl, unbound form, under an invented name;
 * the base is FunctionReferenceBase.
 */
public abstract class FunctionRef extends FunctionReferenceBase {
    public FunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
