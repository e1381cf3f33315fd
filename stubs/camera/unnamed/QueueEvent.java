package unnamed;

/** Stand-in for CameraPipe's GraphCommand: one entry of a camera graph's command queue. */
public interface QueueEvent {
}
