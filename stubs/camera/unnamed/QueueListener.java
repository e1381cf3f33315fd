package unnamed;

/** Stand-in for CameraPipe's graph listener told when the queue stops or shuts down. */
public interface QueueListener {
    void onCancel();

    void onStop();
}
