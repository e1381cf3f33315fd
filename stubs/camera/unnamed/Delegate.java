// Stands in for the delegate a MuxerWrapper of kind 3 wraps.
package unnamed;

public interface Delegate {
}
