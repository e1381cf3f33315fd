package unnamed;

/** One secure video recording on the capture screen. */
public final class VideoControllerHolder {
    public final CaptureCallback2 capture;
    /** The recorder's running recording (closed to stop it). */
    public Object recording;
    /** The descriptor of content://<pkg>.capture/<id> the recorder writes into. */
    public Object descriptor;
    public boolean keepChooser;
    public boolean audioRecorded;

    public VideoControllerHolder(CaptureCallback2 capture) {
        this.capture = capture;
    }
}
