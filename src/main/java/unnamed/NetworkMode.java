package unnamed;

/** What the network location form does: connect, verify, recover, or change its settings. */
public enum NetworkMode {
    Connect,
    Verify,
    Recover,
    Settings
}
