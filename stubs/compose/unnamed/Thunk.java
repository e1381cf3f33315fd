package unnamed;

/** Stand-in for a Compose click callback under an invented name: a Function0 with no result. */
public interface Thunk extends kotlin.jvm.functions.Function0 {
}
