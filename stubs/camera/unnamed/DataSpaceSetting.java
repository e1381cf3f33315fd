// Stands in for CameraX's VideoEncoderDataSpace: standard, transfer and range (0 = unspecified).
package unnamed;

public final class DataSpaceSetting {
    public static final DataSpaceSetting UNSPECIFIED = new DataSpaceSetting(0, 0, 0);
    /** BT.709 standard, SDR video transfer, limited range. */
    public static final DataSpaceSetting FALLBACK = new DataSpaceSetting(1, 3, 2);
    public final int standard;
    public final int transfer;
    public final int range;

    public DataSpaceSetting(int standard, int transfer, int range) {
        this.standard = standard;
        this.transfer = transfer;
        this.range = range;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataSpaceSetting && ((DataSpaceSetting) o).standard == this.standard
                && ((DataSpaceSetting) o).transfer == this.transfer && ((DataSpaceSetting) o).range == this.range;
    }

    @Override
    public int hashCode() {
        return (this.standard * 31 + this.transfer) * 31 + this.range;
    }
}
