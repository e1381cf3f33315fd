// Stands in for Compose's LazyLayoutIntervalContent: its interval list (a MuxerWrapper of kind 7).
package unnamed;

public final class MuxerHolder {
    public final MuxerWrapper intervals = new MuxerWrapper((byte) 7);
}
