package unnamed;

/** Stand-in for Compose's ComposableLambdaImpl under another invented name (key, tracked, block); see Composer. */
public final class KeyedLambda implements ComposeFunction {
    public final Composer lambda;

    public KeyedLambda(int key, boolean tracked, Object block) {
        this.lambda = new Composer(key, tracked, block);
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return lambda.invoke(composer, changed);
    }
}
