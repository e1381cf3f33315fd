package unnamed;

/** Stand-in for Compose foundation's FlowLayoutOverflowState as the flow layout's wrap planner holds it. */
public final class StreamConfig {
}
