package unnamed;

/** Stand-in for Compose's CompositionErrorContext under an invented name: the context element (a CompositionInspector) that locates a failing effect in its composition. */
public interface ExceptionKey extends ContextElement {
    ContextKey Key = new ContextKey() {
        @Override
        public String toString() {
            return "CompositionErrorContext";
        }
    };

    @Override
    default ContextKey getKey() {
        return Key;
    }
}
