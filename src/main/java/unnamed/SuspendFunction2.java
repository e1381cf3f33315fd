/*
 * Two-argument function type that is both a ComposableFunction and a Kotlin Function2.
 */
package unnamed;

public interface SuspendFunction2 extends ComposableFunction, kotlin.jvm.functions.Function2 {
    Object invoke(Object paramObject1, Object paramObject2);
}
