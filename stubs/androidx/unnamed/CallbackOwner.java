package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for androidx's back-callback owner: the callbacks registered on its behalf. */
public final class CallbackOwner {
    public final List<Object> callbacks = new ArrayList<>();
}
