/*
 * Each chunk is written on the volume's worker by a ByteArrayWriter at the running offset.
 * Anything but a full write becomes an IOException. offset grows only after a full write, so
 * chunks of 4096 and then 100 bytes start at 0 and 4096 and leave offset at 4196.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;

/** Writer of Document.copyTo for FileImporter: appends each chunk to the part file behind handleRef. */
public final class CopyOutTask implements BinaryFunction {
    public final int volumeId;
    public final Document document;
    public final CapturePattern handleRef;
    public long offset;

    public CopyOutTask(int volumeId, Document document, CapturePattern handleRef) {
        this.volumeId = volumeId;
        this.document = document;
        this.handleRef = handleRef;
    }

    @Override
    public Object invoke(Object buffer, Object count) {
        int length = ((Number) count).intValue();
        // The worker's answer is the number of bytes it wrote, and it is compared with the
        // requested length below.
        int written = ((Number) AppHolder.INSTANCE.runOnVolume(volumeId, true, null, false, new ByteArrayWriter(document, handleRef, offset, (byte[]) buffer, length))).intValue();
        if (written != length) {
            throw RequestState.sneakyThrow(new IOException("short write"));
        }
        offset += length;
        return Unit.INSTANCE;
    }
}
