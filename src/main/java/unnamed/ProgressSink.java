package unnamed;

import kotlin.Unit;

/**
 * Two-argument callbacks, by tag. 10: recomposes an AnimatedRenderer (composer, changed). 11: a
 * single stream's copy progress (bytes copied, size) for a ProgressCallback. Tag 16 (an
 * ImageOverlayController's snapshot apply observer: applyPending()) waits until that class
 * compiles.
 */
public final class ProgressSink implements SuspendFunction2 {
    public final Object target;
    public final int changed;
    public final byte tag;

    public ProgressSink(Object target, int changed, byte tag) {
        this.target = target;
        this.changed = changed;
        this.tag = tag;
    }

    public ProgressSink(Object target, byte tag) {
        this(target, 0, tag);
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (tag) {
            case 10:
                ((AnimatedRenderer) target).render(changed | 1, (ChangedContext) first);
                break;
            default:
                ((ProgressCallback) target).report(new Progress(-1, ((Number) first).longValue(), ((Number) second).longValue(), 0, 8));
                break;
        }
        return Unit.INSTANCE;
    }
}
