// Stands in for CameraX's Media3 muxer target: the duplicated descriptor and the writer on it.
package unnamed;

import java.io.FileDescriptor;

public final class Media3Backend {
    public FileDescriptor fd;
    public WriterAdapter writer;
}
