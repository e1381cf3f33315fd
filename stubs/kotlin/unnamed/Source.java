// Stands in for a value source under one R8 name: androidx's Supplier (get), Compose's State
// (getValue, the same value) and a back-input source holding its action.
package unnamed;

public abstract class Source {
    public Runnable action;

    public Object get() {
        return getValue();
    }

    public Object getValue() {
        return get();
    }
}
