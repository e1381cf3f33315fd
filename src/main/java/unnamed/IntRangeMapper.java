/*
 * Declares how an index maps to the start and end of a range.
 */
package unnamed;

public interface IntRangeMapper {
    int rangeStart(int index);

    int rangeEnd(int index);
}
