package unnamed;

/** Stand-in under an invented name for a row of results read by column index. */
public class ResultRow {
    public final Object[] values;

    public ResultRow(Object[] values) {
        this.values = values;
    }

    public Boolean getBoolean(int index) {
        return (Boolean) values[index];
    }
}
