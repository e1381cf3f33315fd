package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Compose's ComposableLambdaImpl (also pc0, ComposableBlock): a composable function
 * with its group key. Invoking it opens a group under that key in the composer and runs the
 * block, which takes (composer, changed) or (argument, composer, changed).
 */
public final class Composer implements pc0 {
    public final int key;
    public final boolean tracked;
    public Object block;

    public Composer(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    public final void update(Object newBlock) {
        this.block = newBlock;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ChangedContext c = (ChangedContext) composer;
        c.startRestartGroup(key);
        Object result = ((Function2) block).invoke(c, changed);
        c.endRestartGroup();
        return result;
    }

    @Override
    public final Object invoke(Object first, Object composer, Object changed) {
        ChangedContext c = (ChangedContext) composer;
        c.startRestartGroup(key);
        Object result = ((Function3) block).invoke(first, c, changed);
        c.endRestartGroup();
        return result;
    }

    @Override
    public final Object d(Object first, Object composer, int changed) {
        return invoke(first, composer, changed);
    }

    @Override
    public final Object f(Object composer, Object changed) {
        return invoke(composer, changed);
    }

    public final Object Content(Object composer, int changed) {
        return invoke(composer, changed);
    }
}
