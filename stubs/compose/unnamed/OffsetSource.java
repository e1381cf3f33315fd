package unnamed;

/** Stand-in for a source of a current Offset (packed floats x, y; unspecified when both are NaN). */
public interface OffsetSource {
    long current();
}
