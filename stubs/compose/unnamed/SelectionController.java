package unnamed;

/** Stand-in for Compose's selection update callbacks: positions converted from coordinates, then the selection updated. */
public interface SelectionController {
    long convert(Coordinates coordinates, long position);

    void setAdjusting(boolean adjusting);

    boolean update(long start, long end, boolean isStartHandle, AdjustmentMode mode);
}
