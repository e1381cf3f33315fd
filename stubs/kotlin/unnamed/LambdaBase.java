package unnamed;

/**
 * Stand-in for kotlin.jvm.internal.Lambda under an invented name: the base of a compiled lambda,
 * which knows its arity. Hands on to kotlin-stdlib's Lambda.
 */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
