// Stands in for kotlinx-coroutines' DisposableHandle, called release, close or releaseSlot by its
// callers: implementing any one of the three disposes the handle.
package unnamed;

public interface Releasable {
    default void release() {
        close();
    }

    default void close() {
        releaseSlot();
    }

    default void releaseSlot() {
    }
}
