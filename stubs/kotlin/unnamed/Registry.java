package unnamed;

/** Stand-in for a map of disposable registrations under an invented name (TaggedRunnable tag 19). */
public class Registry extends java.util.HashMap {
}
