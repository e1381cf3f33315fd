package unnamed;

/** Stand-in for Compose animation's KeyframesSpecConfig: a duration and values at times (kept, not run). */
public final class CircleAnimation {
    public int duration = 300;
    public final java.util.ArrayList<Keyframe> keyframes = new java.util.ArrayList<>();

    public final Keyframe at(Object value, int timeMs) {
        Keyframe k = new Keyframe(value, timeMs);
        keyframes.add(k);
        return k;
    }

    public static final class Keyframe {
        public final Object value;
        public final int time;
        public EasingCurves easing;

        Keyframe(Object value, int time) {
            this.value = value;
            this.time = time;
        }
    }
}
