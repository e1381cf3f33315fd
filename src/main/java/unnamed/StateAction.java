package unnamed;

import kotlin.Unit;

/**
 * The launcher menu's item actions (kinds 20 to 23: primary item, toggle row, optional item, last
 * item). Each captures only the menu's expanded state and closes the menu.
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
        state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
