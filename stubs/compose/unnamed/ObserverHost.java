package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for a host that keeps a list of observers. */
public final class ObserverHost {
    public final List<HostObserver> observers = new ArrayList<>();
}
