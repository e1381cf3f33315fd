/*
 * Sizes and draws a painter inside a layout node. measure and the four intrinsic methods route
 * constraints through scaleConstraints, which fits the painter's intrinsic size into the
 * constraints using contentScale when intrinsic sizing applies. draw scales the painter the same
 * way, aligns it within the draw area, translates, paints, undoes the translation, and then draws
 * the child content. Sizes are packed longs: the float the code treats as height is in the high 32
 * bits, and width is in the low 32 bits.
 */
package unnamed;

public final class PainterModifier extends EventTarget implements LayoutModifier, DrawModifier {
    public PlacementAlign alignment;
    public float alpha;
    public ColorFilterSpec colorFilter;
    public PainterSource painter;
    public boolean sizeToIntrinsics;
    public EmptyMarker contentScale;

    @Override
    public final boolean getNeedsLayoutCache() {
        return false;
    }

    public static boolean hasFiniteWidth(long size) {
        // Returns false for the sentinel passed to isUnspecified. Otherwise it clears the sign bit
        // of the low 32 bits and requires them below 2139095040, the IEEE float infinity pattern,
        // so both infinities and NaN count as not finite.
        return !SizeUtils.isUnspecified(size, 9205357640488583168L) && (((int) (size & 4294967295L)) & Integer.MAX_VALUE) < 2139095040;
    }

    public static boolean hasFiniteHeight(long size) {
        // Applies the same test as hasFiniteWidth to the high 32 bits.
        return !SizeUtils.isUnspecified(size, 9205357640488583168L) && (((int) (size >> 32)) & Integer.MAX_VALUE) < 2139095040;
    }

    /**
     * Builds constraints from i and scales them, then reports the larger of the scaled minimum
     * height and the child's own answer. The result is therefore never below the child's value.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, MeasurableChild measurable, int i) {
        if (!useIntrinsicSize()) {
            return measurable.maxIntrinsicHeight(i);
        }
        long constraints = scaleConstraints(ConstraintsUtils.constraints(0, 0, 0, i, 7));
        return Math.max(ConstraintsHelper.minHeight(constraints), measurable.maxIntrinsicHeight(i));
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, MeasurableChild measurable, long constraints) {
        // The child is measured under the scaled constraints, and the layout takes exactly the
        // resulting placeable's width and height.
        MeasuredBox placeable = measurable.measure(scaleConstraints(constraints));
        return measureScope.layout(placeable.width, placeable.height, EmptyLineMap.INSTANCE, new LayoutResult(placeable, (byte) 5));
    }

    /**
     * Mirrors the height case on the width axis, building constraints from i with a different
     * field mask.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, MeasurableChild measurable, int i) {
        if (!useIntrinsicSize()) {
            return measurable.maxIntrinsicWidth(i);
        }
        long constraints = scaleConstraints(ConstraintsUtils.constraints(0, i, 0, 0, 13));
        return Math.max(ConstraintsHelper.minWidth(constraints), measurable.maxIntrinsicWidth(i));
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, MeasurableChild measurable, int i) {
        if (!useIntrinsicSize()) {
            return measurable.minIntrinsicHeight(i);
        }
        long constraints = scaleConstraints(ConstraintsUtils.constraints(0, 0, 0, i, 7));
        return Math.max(ConstraintsHelper.minHeight(constraints), measurable.minIntrinsicHeight(i));
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, MeasurableChild measurable, int i) {
        if (!useIntrinsicSize()) {
            return measurable.minIntrinsicWidth(i);
        }
        long constraints = scaleConstraints(ConstraintsUtils.constraints(0, i, 0, 0, 13));
        return Math.max(ConstraintsHelper.minWidth(constraints), measurable.minIntrinsicWidth(i));
    }

    @Override
    public final void draw(ContentDrawScope scope) {
        long scaledSize;
        CanvasDrawScope state = scope.state;
        long intrinsicSize = this.painter.intrinsicSize();
        // Each dimension uses the painter's intrinsic value where it is finite and otherwise falls
        // back to the matching half of the draw area.
        float height = hasFiniteHeight(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize >> 32)) : Float.intBitsToFloat((int) (state.size() >> 32));
        float width = hasFiniteWidth(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)) : Float.intBitsToFloat((int) (state.size() & 4294967295L));
        long sourceSize = (((long) Float.floatToRawIntBits(height)) << 32) | (Float.floatToRawIntBits(width) & 4294967295L);
        // If either area dimension is 0, the scaled size is 0 and contentScale is never asked for
        // a factor.
        if (Float.intBitsToFloat((int) (state.size() >> 32)) == 0.0f || Float.intBitsToFloat((int) (state.size() & 4294967295L)) == 0.0f) {
            scaledSize = 0;
        } else {
            scaledSize = MathUtils.scaleBy(sourceSize, this.contentScale.computeScale(sourceSize, state.size()));
        }
        // Both sizes are rounded to ints and repacked before alignment. For example, a scaled
        // width of 99.6 aligns as 100.
        long offset = this.alignment.align((((long) Math.round(Float.intBitsToFloat((int) (scaledSize >> 32)))) << 32) | (Math.round(Float.intBitsToFloat((int) (scaledSize & 4294967295L))) & 4294967295L), (((long) Math.round(Float.intBitsToFloat((int) (state.size() >> 32)))) << 32) | (Math.round(Float.intBitsToFloat((int) (state.size() & 4294967295L))) & 4294967295L), scope.getLayoutDirection());
        // The integer offset halves are widened to float for translate.
        float f = (int) (offset >> 32);
        float f2 = (int) (offset & 4294967295L);
        ((DrawTransform) state.drawContext.transform).translate(f, f2);
        // The finally block undoes the translation whether or not painter.draw throws, so the
        // transform is left as it was found.
        try {
            this.painter.draw(scope, scaledSize, this.alpha, this.colorFilter);
        } finally {
            ((DrawTransform) state.drawContext.transform).translate(-f, -f2);
        }
        // Child content is drawn after the painter, without the alignment offset.
        scope.drawContent();
    }

    public final boolean useIntrinsicSize() {
        // Requires the flag to be set and an intrinsic size that differs from the sentinel.
        return this.sizeToIntrinsics && this.painter.intrinsicSize() != 9205357640488583168L;
    }

    public final long scaleConstraints(long constraints) {
        boolean widthFixed = ConstraintsHelper.hasFixedWidth(constraints) && ConstraintsHelper.hasBoundedWidth(constraints);
        boolean heightFixed = ConstraintsHelper.hasFixedHeight(constraints) && ConstraintsHelper.hasBoundedHeight(constraints);
        // If intrinsic sizing is off and both axes are bounded, or both axes are fixed and
        // bounded, the result is a copy built only from the existing maximum height and width.
        if ((!useIntrinsicSize() && ConstraintsHelper.hasBoundedWidth(constraints) && ConstraintsHelper.hasBoundedHeight(constraints)) || (widthFixed && heightFixed)) {
            return ConstraintsHelper.copyWith$default(constraints, ConstraintsHelper.maxHeight(constraints), 0, ConstraintsHelper.maxWidth(constraints), 0, 10);
        }
        long intrinsicSize = this.painter.intrinsicSize();
        // A finite intrinsic dimension is rounded. For example, a height of 40.4 becomes 40, while
        // a non-finite width falls back to the constraints' minimum width.
        int height = hasFiniteHeight(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32))) : ConstraintsHelper.minHeight(constraints);
        int width = hasFiniteWidth(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize & 4294967295L))) : ConstraintsHelper.minWidth(constraints);
        // Both values pass through fixHeight and fixWidth against the same constraints before
        // packing.
        int fixedHeight = ConstraintsUtils.fixHeight(height, constraints);
        int fixedWidth = ConstraintsUtils.fixWidth(width, constraints);
        long size = (((long) Float.floatToRawIntBits(fixedHeight)) << 32) | (Float.floatToRawIntBits(fixedWidth) & 4294967295L);
        if (useIntrinsicSize()) {
            // The source takes the painter's intrinsic half where it is finite, otherwise the
            // fitted half. It is then scaled by contentScale against the fitted size, and a zero
            // fitted dimension yields 0.
            float sourceHeight = !hasFiniteHeight(this.painter.intrinsicSize()) ? Float.intBitsToFloat((int) (size >> 32)) : Float.intBitsToFloat((int) (this.painter.intrinsicSize() >> 32));
            float sourceWidth = !hasFiniteWidth(this.painter.intrinsicSize()) ? Float.intBitsToFloat((int) (size & 4294967295L)) : Float.intBitsToFloat((int) (this.painter.intrinsicSize() & 4294967295L));
            long sourceSize = (((long) Float.floatToRawIntBits(sourceHeight)) << 32) | (4294967295L & Float.floatToRawIntBits(sourceWidth));
            if (Float.intBitsToFloat((int) (size >> 32)) != 0.0f && Float.intBitsToFloat((int) (size & 4294967295L)) != 0.0f) {
                size = MathUtils.scaleBy(sourceSize, this.contentScale.computeScale(sourceSize, size));
            } else {
                size = 0;
            }
        }
        // The final size is rounded and fitted against the constraints again, so the copy stays
        // within them.
        return ConstraintsHelper.copyWith$default(constraints, ConstraintsUtils.fixHeight(Math.round(Float.intBitsToFloat((int) (size >> 32))), constraints), 0, ConstraintsUtils.fixWidth(Math.round(Float.intBitsToFloat((int) (size & 4294967295L))), constraints), 0, 10);
    }

    @Override
    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }
}
