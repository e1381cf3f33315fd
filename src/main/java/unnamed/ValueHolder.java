/*
 * Mutable box for one Object value, which starts as null when built with no argument.
 */
package unnamed;

public class ValueHolder {
    public Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }

    public ValueHolder() {
        this(null);
    }
}
