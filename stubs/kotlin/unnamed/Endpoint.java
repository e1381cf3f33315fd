package unnamed;

/** Stand-in under an invented name for the endpoint a packet exchange receives from: a queue of packets. */
public class Endpoint {
    public final java.util.concurrent.LinkedBlockingQueue packets = new java.util.concurrent.LinkedBlockingQueue();
}
