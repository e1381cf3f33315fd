package unnamed;

import java.util.ArrayList;

/** Stand-in for Compose's MutableInteractionSource: the interactions emitted, in order. */
public final class FocusEventSink {
    public final ArrayList interactions = new ArrayList();

    public final synchronized void emit(Object interaction) {
        this.interactions.add(interaction);
    }
}
