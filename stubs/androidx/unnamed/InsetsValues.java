package unnamed;

import android.graphics.Insets;

/** Stands in for androidx.core.graphics.Insets. */
public final class InsetsValues {
    /**
     * This class has no equals or hashCode, while androidx Insets compares by these sides.
     */
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetsValues of(Insets insets) {
        return new InsetsValues(insets.left, insets.top, insets.right, insets.bottom);
    }
}
