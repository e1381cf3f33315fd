/*
 * Builds a CaptureSession from a context, session configuration and stream map, wrapping a
 * SessionStarter in a SessionEditor. Every session created by one factory receives the same
 * SessionLock instance.
 */
package unnamed;

import android.content.Context;

public final class CaptureSessionFactory {
    public final SessionLock lock = new SessionLock((byte) 9);

    public final CaptureSession create(Context context, SessionConfig sessionConfiguration, StreamConfigMap streamConfigMap, long workingDirectoryHandle, EventDispatcher eventDispatcher, ConnectionTimeout connectionTimeout) throws SessionException {
        WorkingDirectory workingDirectory;
        // A null context throws NullPointerException here, before any object is built.
        context.getClass();
        // -1 means no working directory; any other value, including 0, is wrapped in a
        // WorkingDirectory.
        if (workingDirectoryHandle == -1) {
            workingDirectory = null;
        } else {
            workingDirectory = new WorkingDirectory(workingDirectoryHandle);
        }
        SessionStarter starter = new SessionStarter(this, context, sessionConfiguration, workingDirectory);
        SessionEditor editor = new SessionEditor(starter);
        // With no dispatcher supplied, a fresh one is built from a default DispatcherConfig's
        // threads, so each such call gets its own dispatcher.
        if (eventDispatcher == null) {
            DispatcherConfig workflow = new DispatcherConfig((byte) 1);
            eventDispatcher = new EventDispatcher(DispatcherFactory.create(workflow.threads));
        }
        SessionLock sessionLock = this.lock;
        return new CaptureSession(editor, context, sessionConfiguration, sessionLock, streamConfigMap, connectionTimeout, eventDispatcher);
    }
}
