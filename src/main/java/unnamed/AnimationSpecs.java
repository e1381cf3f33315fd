/*
 * Holds shared spring specs built through Strings.e0 and builds animatable wrappers from them.
 * Each factory takes a flags bitmask in which a set bit replaces the matching argument with a
 * default before anything is built. The swipe factories also map the target value to an alignment
 * and pair it with a ua2 config and the transition spec inside z70.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public abstract class AnimationSpecs {
    public static final ps3 SWIPE_SPEC_PAIR;
    public static final xe3 SPRING_SPEC;
    public static final xe3 FLOAT_SPRING_SPEC;
    public static final xe3 OFFSET_SPRING_SPEC;

    static {
        c9 animStart = c9.d1;
        c9 animEnd = c9.e1;
        SWIPE_SPEC_PAIR = new ps3(animStart, animEnd);

        SPRING_SPEC = Strings.e0(
                0f,
                400f,
                null, 5);

        Strings.e0(
                0f,
                400f,
                null, 5);

        // reading the field loads uz3
        Map map = uz3.a;
        FLOAT_SPRING_SPEC = Strings.e0(
                0f,
                400f,
                new uj1(4294967297L), 1);

        OFFSET_SPRING_SPEC = Strings.e0(
                0f,
                400f,
                new TimeValue(4294967297L), 1);
    }

    /**
     * Bit 1 of flags replaces transitionSpec with a spec built like OFFSET_SPRING_SPEC, and bit 2
     * replaces targetValue with m7.U0; for example, flags 3 ignores both arguments and ends with
     * alignment m7.L0.
     */
    public static az0 createSwipeAnimatable(xe3 transitionSpec, jq targetValue, int flags) {
        if ((flags & 1) != 0) {
            Map map = uz3.a;
            transitionSpec = Strings.e0(
                    0f,
                    400f,
                    new TimeValue(4294967297L), 1);
        }
        if ((flags & 2) != 0) {
            targetValue = m7.U0;
        }

        // S0 maps to J0 and U0 maps to L0; any other value, null included since areEqual handles
        // null, maps to K0.
        lq alignment = Intrinsics.areEqual(targetValue, m7.S0) ?
                m7.J0 :
                Intrinsics.areEqual(targetValue, m7.U0) ?
                        m7.L0 :
                        m7.K0;

        // The byte 19 here against 20 in createSwipeAnimatableReversed is, apart from the returned
        // wrapper type, the only difference between the two swipe factories.
        ua2 swipeConfig = new ua2((byte) 19, 1);
        return new az0(new vr3(
                null,
                new z70(alignment, swipeConfig, transitionSpec),
                null, null, 123));
    }

    /**
     * Bit 1 of flags swaps in a spec built like SPRING_SPEC; the spec goes in the first vr3 slot
     * and the other slots stay null.
     */
    public static az0 createSpringAnimatable(xe3 targetOffset, int flags) {
        if ((flags & 1) != 0) {
            targetOffset = Strings.e0(0f, 400f, null, 5);
        }
        return new az0(new vr3(
                new s01(targetOffset),
                null, null, null, 126));
    }

    /**
     * Same shape as createSpringAnimatable, but the vr3 is wrapped in k01 instead of az0.
     */
    public static k01 createFloatSpringAnimatable(xe3 startValue, int flags) {
        if ((flags & 1) != 0) {
            startValue = Strings.e0(0f, 400f, null, 5);
        }
        return new k01(new vr3(
                new s01(startValue),
                null, null, null, 126));
    }

    /**
     * Uses the same flag bits and alignment mapping as createSwipeAnimatable, but passes byte 20
     * to ua2 and returns k01.
     */
    public static k01 createSwipeAnimatableReversed(xe3 transitionSpec, jq targetValue, int flags) {
        if ((flags & 1) != 0) {
            Map map = uz3.a;
            transitionSpec = Strings.e0(
                    0f,
                    400f,
                    new TimeValue(4294967297L), 1);
        }
        if ((flags & 2) != 0) {
            targetValue = m7.U0;
        }

        lq alignment = Intrinsics.areEqual(targetValue, m7.S0) ?
                m7.J0 :
                Intrinsics.areEqual(targetValue, m7.U0) ?
                        m7.L0 :
                        m7.K0;

        ua2 swipeConfig = new ua2((byte) 20, 1);
        return new k01(new vr3(
                null,
                new z70(alignment, swipeConfig, transitionSpec),
                null, null, 123));
    }

}
