/*
 * Callbacks with no-op defaults; implementers must supply only the ready-flag accessors.
 */
package unnamed;

public interface Listener {
    default void onStart(Event event) {
    }

    default void onStop(Event event) {
    }

    default void onMessage(Message message) {
    }

    boolean isReady();

    void setReady(boolean ready);
}
