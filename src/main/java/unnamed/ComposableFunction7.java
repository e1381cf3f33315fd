/*
 * Seven-argument composable function type taking a context and an Integer last.
 */
package unnamed;

public interface ComposableFunction7 extends ComposableFunction {
    Object invoke(Object a, Boolean b, Object c, Object d, Object e, ChangedContext f, Integer g);
}
