/*
 * Reports whether the node behind its state source is attached, by reading that source as an
 * EventTarget.
 */
package unnamed;

public final class ActiveChecker implements ActiveAware {
    public final StateSource state;

    public ActiveChecker(StateSource state) {
        this.state = state;
    }

    @Override
    public final boolean isActive() {
        EventTarget it = (EventTarget) this.state;
        return it.node.isAttached;
    }
}
