package unnamed;

/** Stand-in for kotlinx's CoroutineScope(context). */
public final class ScopeFactory {
    public static kotlinx.coroutines.CoroutineScope create(FlowBuilders context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context.context);
    }
}
