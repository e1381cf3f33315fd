package unnamed;

/** Stand-in for an obfuscated kotlin.coroutines.CoroutineContext, as an exception handler receives it. */
public interface kh0 {
}
