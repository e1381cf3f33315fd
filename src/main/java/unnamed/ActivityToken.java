package unnamed;

/** A screen request the Dispatcher holds as current: a dialog or sheet shown over the main screen. */
public interface ActivityToken {
}
