/*
 * Reads the Boolean at a fixed index from the ResultRow passed to invoke, stores it in the target
 * holder's value field, and also returns it.
 */
package unnamed;

public final class BooleanResultFunction extends LambdaBase implements ReplyParser {
    public final ResultHolder target;
    public final int index;

    public BooleanResultFunction(ResultHolder holder, int index) {
        super(1);
        target = holder;
        this.index = index;
    }

    @Override
    public final Object invoke(Object result) {
        // An argument that is not a ResultRow fails here with ClassCastException before the holder
        // is written.
        ResultRow promise = (ResultRow) result;
        Boolean aBoolean = promise.getBoolean(index);
        target.value = aBoolean;
        return aBoolean;
    }
}
