// Main-thread report of a capture callback; tag 10 tells the owner the capture was cancelled.
package unnamed;

public final class ListenerTask implements Runnable {
    public final CompositeListener source;
    public final byte tag;

    public ListenerTask(CompositeListener source, byte tag) {
        this.source = source;
        this.tag = tag;
    }

    @Override
    public final void run() {
        ((CaptureProgressSink) source.target).onCancelled();
    }
}
