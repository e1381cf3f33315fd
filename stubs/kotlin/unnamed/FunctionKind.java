package unnamed;

/** Stand-in for kotlin.jvm.internal.FunctionBase under an invented name: a function value that tells its kind (arity). */
public interface FunctionKind {
    int getKind();
}
