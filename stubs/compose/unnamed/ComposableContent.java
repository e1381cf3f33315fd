package unnamed;

/** Stand-in for a Compose content lambda taking a scope or argument: (argument, composer, changed). */
public interface ComposableContent extends kotlin.jvm.functions.Function3<Object, Object, Object, Object>,
        kotlin.jvm.functions.Function2<Object, Object, Object> {
    /** Called without its argument: composed with none (null). */
    @Override
    default Object invoke(Object composer, Object changed) {
        return invoke(null, composer, changed);
    }
}
