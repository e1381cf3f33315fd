package unnamed;

/**
 * The frame loop of an infinite transition (tag 3): this stand-in runs no animations, so it marks
 * the transition's scope and ends without waiting for frames.
 */
public final class AnimationEffect implements BinaryFunction {
    public final MutableContent scope;
    public final AnimatedRenderer renderer;
    public final byte tag;

    public AnimationEffect(MutableContent scope, AnimatedRenderer renderer, Object continuation, byte tag) {
        this.scope = scope;
        this.renderer = renderer;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
