// Main-thread report of a capture callback with a value; tag 4 hands processing progress to the owner.
package unnamed;

public final class ListenerValueTask implements Runnable {
    public final CompositeListener source;
    public final int value;
    public final byte tag;

    public ListenerValueTask(CompositeListener source, int value, byte tag) {
        this.source = source;
        this.value = value;
        this.tag = tag;
    }

    @Override
    public final void run() {
        ((CaptureProgressSink) source.target).onProgress(value);
    }
}
