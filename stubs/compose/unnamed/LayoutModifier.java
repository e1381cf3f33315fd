package unnamed;

/** Stand-in for Compose UI's LayoutModifierNode (measuring is not done by the plain renderer). */
public interface LayoutModifier {
    MeasureResult measure(MeasureScope scope, MeasurableChild measurable, long constraints);

    int minIntrinsicWidth(IntrinsicMeasureScope scope, MeasurableChild measurable, int height);

    int maxIntrinsicWidth(IntrinsicMeasureScope scope, MeasurableChild measurable, int height);

    int minIntrinsicHeight(IntrinsicMeasureScope scope, MeasurableChild measurable, int width);

    int maxIntrinsicHeight(IntrinsicMeasureScope scope, MeasurableChild measurable, int width);

    /** Whether the node's layout is cached between passes. */
    default boolean getNeedsLayoutCache() {
        return true;
    }
}
