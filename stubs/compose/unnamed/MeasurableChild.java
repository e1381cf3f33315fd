package unnamed;

/** Stand-in for Compose UI's Measurable as a layout modifier gets it: intrinsics and measuring within constraints. */
public interface MeasurableChild extends IntrinsicMeasurable2 {
    MeasuredBox measure(long constraints);
}
