package unnamed;

import kotlin.Unit;

/**
 * The launcher menu's item actions (kinds 20 to 23: primary item, toggle row, optional item, last
 * item): each records its choice in the menu's state, which its screen reads.
 */
public final class StateAction implements Producer {
    public final StateValue state;
    public final byte kind;

    public StateAction(StateValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(Integer.valueOf(kind - 20));
        return Unit.INSTANCE;
    }
}
