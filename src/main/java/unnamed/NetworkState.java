package unnamed;

/**
 * A saved network location: SMB server (host[:port]), share and path of the container file, the
 * container's volume id (32 hex), last use (ms) and idle minutes before it locks (0 = never).
 */
public final class NetworkState {
    public final String id;
    public final String label;
    public final String server;
    public final String share;
    public final String path;
    public final String volumeId;
    public final long lastUsed;
    public final int idleMinutes;

    public NetworkState(String id, String label, String server, String share, String path, String volumeId, long lastUsed, int idleMinutes) {
        this.id = id;
        this.label = label;
        this.server = server;
        this.share = share;
        this.path = path;
        this.volumeId = volumeId;
        this.lastUsed = lastUsed;
        this.idleMinutes = idleMinutes;
    }

    /** Kotlin's copy with defaults: a set bit of mask (1 label, 2 server, 3 share, 4 path, 6 lastUsed, 7 idleMinutes) keeps the old value. */
    public static NetworkState copy$default(NetworkState state, String label, String server, String share, String path, long lastUsed, int idleMinutes, int mask) {
        return new NetworkState(state.id, (mask & 2) != 0 ? state.label : label, (mask & 4) != 0 ? state.server : server, (mask & 8) != 0 ? state.share : share, (mask & 16) != 0 ? state.path : path, state.volumeId, (mask & 64) != 0 ? state.lastUsed : lastUsed, (mask & 128) != 0 ? state.idleMinutes : idleMinutes);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkState)) {
            return false;
        }
        NetworkState that = (NetworkState) other;
        return this.id.equals(that.id) && this.label.equals(that.label) && this.server.equals(that.server) && this.share.equals(that.share) && this.path.equals(that.path) && this.volumeId.equals(that.volumeId) && this.lastUsed == that.lastUsed && this.idleMinutes == that.idleMinutes;
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(this.id, this.label, this.server, this.share, this.path, this.volumeId, Long.valueOf(this.lastUsed), Integer.valueOf(this.idleMinutes));
    }
}
