package unnamed;

/** Stand-in for Compose's ComposableLambda under its obfuscated name; d is the three-argument invoke. */
public interface pc0 extends ComposableBlock, s81 {
    Object d(Object first, Object composer, int changed);
}
