package unnamed;

/** Stand-in for kotlinx.coroutines.NonDisposableHandle under an invented name: a handle that holds nothing to release. */
public final class EmptyHandle extends ChildHandle implements Handle {
    public static final EmptyHandle INSTANCE = new EmptyHandle();

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
