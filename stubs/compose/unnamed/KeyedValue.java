package unnamed;

/** Stand-in for Compose's RememberObserverHolder: a remembered value held in a slot wrapper. */
public final class KeyedValue {
    public Object value;
}
