// Stands in for Media3's SeekableMuxerOutput over a FileOutputStream: writes go to the stream's channel.
package unnamed;

import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public final class StreamAdapter {
    public final FileOutputStream stream;
    public final FileChannel channel;

    public StreamAdapter(FileOutputStream stream) {
        this.stream = stream;
        this.channel = stream.getChannel();
    }
}
