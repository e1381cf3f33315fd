package unnamed;

/**
 * Stand-in for Compose's rememberComposableLambda: one Composer holder per position under key,
 * its block replaced on every pass.
 */
public final class LambdaKeys {
    public static Composer rememberLambda(int key, Object block, ChangedContext composer) {
        composer.startReplaceGroup(key);
        Object slot = composer.rememberedValue();
        Composer lambda;
        if (slot instanceof Composer) {
            lambda = (Composer) slot;
            lambda.update(block);
        } else {
            lambda = new Composer(key, true, block);
            composer.updateRememberedValue(lambda);
        }
        composer.endGroup(false);
        return lambda;
    }
}
