package unnamed;

import kotlin.jvm.functions.Function3;

/** Kotlin's Function3 under the name its callers use (worker progress: phase, done, total). */
public interface ProgressListener extends Function3<Object, Object, Object, Object> {
}
