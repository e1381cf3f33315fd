/*
 * A single shared CaptureState value whose text form is "Idle".
 */
package unnamed;

public final class IdleState implements CaptureState {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public final String toString() {
        return "Idle";
    }
}
