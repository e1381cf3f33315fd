/*
 * A stateless CaptureState singleton whose one behaviour is printing itself as Stopping.
 */
package unnamed;

public final class StoppingState implements CaptureState {
    public static final StoppingState INSTANCE = new StoppingState();

    @Override
    public final String toString() {
        return "Stopping";
    }
}
