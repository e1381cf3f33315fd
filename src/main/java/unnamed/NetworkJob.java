package unnamed;

/** What the network screen shows over the list: a location dialog or a failed location's card. */
public abstract class NetworkJob {
}
