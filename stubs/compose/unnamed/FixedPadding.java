package unnamed;

/** Stand-in for Compose foundation's PaddingValuesImpl: fixed start/top/end/bottom padding in dp. */
public final class FixedPadding implements Padding {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    /**
     * This stub has no equals, so two instances with the same values are unequal, unlike Compose's
     * PaddingValuesImpl, which compares all four values.
     */
    public FixedPadding(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public final float leftPadding(LayoutDirection direction) {
        return direction == LayoutDirection.Ltr ? this.start : this.end;
    }

    @Override
    public final float rightPadding(LayoutDirection direction) {
        return direction == LayoutDirection.Ltr ? this.end : this.start;
    }

    @Override
    public final float topPadding() {
        return this.top;
    }

    @Override
    public final float bottomPadding() {
        return this.bottom;
    }
}
