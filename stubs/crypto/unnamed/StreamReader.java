// Stands in for BouncyCastle's Streams.readAll over a CMSTypedStream.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamReader {
    public static byte[] readAll(TypedContent content) throws IOException {
        InputStream in = (InputStream) content.value;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[BufferDefaults.SIZE];
        for (int n; (n = in.read(buffer)) >= 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
