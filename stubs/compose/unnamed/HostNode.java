package unnamed;

/** Stand-in for the node a HostAttachListener is attached to. */
public final class HostNode {
}
