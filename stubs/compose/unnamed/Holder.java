package unnamed;

/** Stand-in for a small runtime holder under an invented name: third holds a shared counter (MainActionTask tag 3), value a held object (TaggedRunnable tag 26). */
public final class Holder {
    public Object third;
    public Object value;
    public Object target;
}
