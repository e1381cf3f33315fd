package unnamed;

/** Stand-in for a holder of listener registrations under an invented name: listeners is its Registry (TaggedRunnable tag 19). */
public class Container {
    public Object listeners;
}
