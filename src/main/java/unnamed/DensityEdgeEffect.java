package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

/**
 * Platform EdgeEffect that captures the display density once at construction and zeroes
 * pullDistance before every absorb, pull or release is passed to the platform implementation.
 */
public final class DensityEdgeEffect extends EdgeEffect {
    public float pullDistance;
    public final float density;

    public DensityEdgeEffect(Context context) {
        super(context);
        // Density is read from the context only here and kept in a final field, so later changes
        // to the context are not picked up.
        this.density = Bits.from(context).density * 1.0f;
    }

    @Override
    public final void onAbsorb(int i) {
        this.pullDistance = 0.0f;
        super.onAbsorb(i);
    }

    @Override
    public final void onPull(float f) {
        this.pullDistance = 0.0f;
        super.onPull(f);
    }

    @Override
    public final void onRelease() {
        this.pullDistance = 0.0f;
        super.onRelease();
    }

    @Override
    public final void onPull(float f, float f2) {
        this.pullDistance = 0.0f;
        super.onPull(f, f2);
    }
}
