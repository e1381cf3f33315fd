package unnamed;

/** Stand-in for a Kotlin Function2 as Compose passes it (a content lambda, a fold operation). */
public interface ComposeFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
