package unnamed;

/** Stand-in for Compose UI's Measurable: intrinsic sizes, parent data, and measuring within constraints. */
public interface IntrinsicMeasurable2 {
    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);

    Object parentData();

    /** Measures at the intrinsic size, kept within the constraints. */
    default MeasuredBox measureDraw(long constraints) {
        int w = Math.max(ConstraintsHelper.minWidth(constraints),
                Math.min(ConstraintsHelper.maxWidth(constraints), maxIntrinsicWidth(ConstraintsHelper.maxHeight(constraints))));
        int h = Math.max(ConstraintsHelper.minHeight(constraints),
                Math.min(ConstraintsHelper.maxHeight(constraints), maxIntrinsicHeight(w)));
        return new MeasuredBox(w, h);
    }
}
