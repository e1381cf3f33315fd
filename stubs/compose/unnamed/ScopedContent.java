package unnamed;

/** Stand-in for a Compose content lambda with a receiver scope (RowScope.() -> Unit): scope, composer, changed flags. */
public interface ScopedContent extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
