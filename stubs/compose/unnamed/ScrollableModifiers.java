package unnamed;

/** Stand-in for Compose foundation's Modifier.scrollable: kept on the chain (views scroll themselves here). */
public final class ScrollableModifiers {
    public static UiModifier scrollable(SwipeScrollable scrollable, Axis orientation, boolean enabled, boolean reverseDirection,
            FlingDecay flingBehavior) {
        return Modifiers.scroll(EmptyModifier.INSTANCE, scrollable);
    }
}
