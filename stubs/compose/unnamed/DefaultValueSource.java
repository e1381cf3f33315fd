package unnamed;

/** Stand-in for a Compose value source answering a default for a request, and a not-equivalent test. */
public interface DefaultValueSource {
    Object getDefaultValue(ValueRequest request, SuspendCallback callback);

    boolean isNotEquivalent(Object a, Object b);
}
