// Stands in for CameraX's Recorder future callbacks (R8-merged; tag 16 is the encoder-session result).
package unnamed;

public final class CallbackDispatch {
    public final byte tag;
    public final Object owner;
    public final Object subject;
    public final boolean flag;

    public CallbackDispatch(byte tag, Object owner, Object subject, boolean flag) {
        this.tag = tag;
        this.owner = owner;
        this.subject = subject;
        this.flag = flag;
    }
}
