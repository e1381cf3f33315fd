package unnamed;

import java.io.IOException;

/** The network broker service could not be bound. */
public final class BrokerUnavailableException extends IOException {
    public BrokerUnavailableException() {
        super("network broker unavailable");
    }
}
