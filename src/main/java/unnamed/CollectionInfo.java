/*
 * Immutable pair of a row count and a column count with value equality on both fields.
 */
package unnamed;

public final class CollectionInfo {
    public final int rowCount;
    public final int columnCount;

    public CollectionInfo(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CollectionInfo) {
            CollectionInfo o = (CollectionInfo) other;
            return this.rowCount == o.rowCount && this.columnCount == o.columnCount;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * rowCount + columnCount, consistent with equals. For example, (2, 3) hashes
        // to 65.
        return Integer.hashCode(this.columnCount) + ((Integer.hashCode(this.rowCount)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder("CollectionInfo(rowCount=");
        result.append(this.rowCount).append((Object) ", columnCount=").append(this.columnCount).append(')');
        return result.toString();
    }
}
