/*
 * Mutable float rectangle that can be intersected in place with other edges, tested for emptiness
 * and shifted by a packed offset.
 */
package unnamed;

public final class MutableRect {
    public float left = 0.0f;
    public float top = 0.0f;
    public float right = 0.0f;
    public float bottom = 0.0f;

    public final void include(float f, float f2, float f3, float f4) {
        // Keeps the larger left and top and the smaller right and bottom, which is an
        // intersection; e.g. (0,0,10,10) with (5,5,20,20) gives (5,5,10,10).
        this.left = Math.max(f, this.left);
        this.top = Math.max(f2, this.top);
        this.right = Math.min(f3, this.right);
        this.bottom = Math.min(f4, this.bottom);
    }

    public final boolean isEmpty() {
        // Zero or negative width or height counts as empty; the non-short-circuit OR evaluates
        // both tests.
        return (this.left >= this.right) | (this.top >= this.bottom);
    }

    public final void translate(long j) {
        // The long packs x in its high 32 bits and y in its low 32 bits, each as float bits.
        float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
        this.left += intBitsToFloat;
        this.top += intBitsToFloat2;
        this.right += intBitsToFloat;
        this.bottom += intBitsToFloat2;
    }

    @Override
    public final String toString() {
        return "MutableRect(" + CommonUtils.formatFloat(this.left) + ", " + CommonUtils.formatFloat(this.top) + ", " + CommonUtils.formatFloat(this.right) + ", " + CommonUtils.formatFloat(this.bottom) + ')';
    }
}
