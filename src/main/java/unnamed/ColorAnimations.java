/*
 * Animates a color value through ValueAnimations.animate. The converter pair between colors and
 * animation vectors is cached in the ChangedContext and rebuilt per color space.
 */
package unnamed;

public abstract class ColorAnimations {
    static {
        UiKit.springSpec(0.0F, 0.0F, null, 7);
    }

    public static final AnimatedState colorAnimation(long color, AnimSpec spec, ChangedContext changedContext) {
        boolean changed = changedContext.changed(ColorValue.colorSpace(color));
        Object value = changedContext.rememberedValue();
        // A converter is built only when the color's space differs from the one seen at this slot
        // last time, or when nothing is remembered yet. A color change within the same space
        // reuses the cached pair.
        if (changed || value == EmptyHolder.EMPTY) {
            ColorSpaceRef colorSpace = ColorValue.colorSpace(color);
            CommonLambdas toVector = CommonLambdas.colorToVector;
            StateMachineBuilder fromVector = new StateMachineBuilder(colorSpace, (byte) 8);
            ConverterPair converter = new ConverterPair(toVector, fromVector);
            changedContext.updateRememberedValue(converter);
            value = converter;
        }
        ConverterPair converter = (ConverterPair) value;
        return ValueAnimations.animate(new ColorValue(color), converter, spec, "ColorAnimation", changedContext, 0);
    }
}
