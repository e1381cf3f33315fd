package unnamed;

/** Stands in for an observer kept by an ObserverHost. */
public interface HostObserver {
}
