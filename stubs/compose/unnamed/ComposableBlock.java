package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Stand-in for Compose's ComposableLambda under an invented name; Composer is the one class. */
public interface ComposableBlock extends Function2, Function3 {
}
