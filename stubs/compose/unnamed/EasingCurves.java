package unnamed;

/** Stand-in for Compose animation's easing curves (FastOutSlowIn as DEFAULT); kept, not run. */
public final class EasingCurves {
    public static final EasingCurves DEFAULT = new EasingCurves(0.4F, 0.0F, 0.2F, 1.0F);
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public EasingCurves(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
