/*
 * Handle for a capture output file whose operations are sent as requests through
 * AppHolder.INSTANCE under fileKey. open obtains a descriptor by registering the handle itself as
 * the request. read, write and close need that descriptor and fail with EBADF until it exists.
 * write grows knownSize, which read and the MP4 checks in checkFileType and isComplete treat as
 * the end of the file. read and checkFileType zero their temporary buffers before returning.
 */
package unnamed;

import android.content.Context;
import android.system.OsConstants;

import java.util.Arrays;

public final class ProtectedFileHandle implements EntryTransform {
    public final Context context;
    public final RawEntry fileKey;
    public final String fileName;
    /**
     * Space held back from the write limit; open subtracts it from writeOffset to get maxSize.
     */
    public final long fileLimit;
    public final CaptureEntry cipher;
    public Integer descriptor;
    public boolean closed;
    public long writeOffset;

    public final synchronized void close() {
        try {
            Integer descriptor = this.descriptor;
            if(descriptor == null) {
                throw new ConflictException(OsConstants.EBADF);
            }

            AppHolder.INSTANCE.register(this.fileKey, new CloseRequest((byte) 2, descriptor));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies up to length bytes from the file offset into buffer at position and returns how many
     * arrived; returns 0 for length 0 or when offset is at or past knownSize.
     */
    public final synchronized int read(long offset, byte[] buffer, int length, int position) {
        try {
            Integer descriptor = this.descriptor;
            if(descriptor == null) {
                throw new ConflictException(OsConstants.EBADF);
            }

            if(offset < 0 || position < 0 || length < 0 || position > buffer.length - length) {
                throw new ConflictException(OsConstants.EINVAL);
            }

            if(offset >= this.knownSize || length == 0) {
                return 0;
            }

            // A single call reads at most 1 MiB and never past knownSize: knownSize 100, offset 90
            // and length 50 give 10 bytes.
            int bytesToRead = ((int)Math.min(((long)length), Math.min(this.knownSize - offset, 1048576L)));
            byte[] fileData = (byte[])AppHolder.INSTANCE.register(this.fileKey, new ReadRequest(descriptor, bytesToRead, offset));
            int bytesRead;
            try {
                // A reply longer than requested, or an empty one, fails with EIO; a shorter reply
                // is returned as a partial count.
                if(fileData.length > bytesToRead) {
                    throw new ConflictException(OsConstants.EIO);
                }

                if(fileData.length == 0) {
                    throw new ConflictException(OsConstants.EIO);
                }

                System.arraycopy(fileData, 0, buffer, position, fileData.length);
                bytesRead = fileData.length;
            } catch (Throwable e) {
                ByteArrays.wipe(fileData);
                throw e;
            }
            // The returned array is zeroed after the copy, and on failure it is passed to
            // ByteArrays.wipe before the error is rethrown.
            Arrays.fill(fileData, 0, fileData.length, (byte) 0);
            return bytesRead;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Upper bound on a write's end offset, set by open.
     */
    public long maxSize;

    /**
     * Requires an open handle and reads the first 12 bytes; a short read counts as an invalid
     * file.
     */
    public final void checkFileType() throws InvalidFileException {
        Integer descriptor = this.descriptor;
        if(descriptor == null) {
            throw new InvalidFileException();
        }

        byte[] boxHeaders = new byte[12];
        try {
            if(this.read(0, boxHeaders, 12, 0) != 12) {
                throw new InvalidFileException();
            }
            // Big-endian unsigned 32-bit box size from the first four bytes; it must be at least
            // 12, and bytes 4 to 7 must match fixed values.
            long headerSize = (boxHeaders[0] & 0xffL) << 24 | (boxHeaders[1] & 0xffL) << 16 | (boxHeaders[2] & 0xffL) << 8 | (boxHeaders[3] & 0xffL);
            boolean valid = headerSize >= 12L && boxHeaders[4] == 102 && boxHeaders[5] == 116 && boxHeaders[6] == 121 && boxHeaders[7] == 112;
            // The "3gp" and "3g2" brands are rejected
            if(valid && boxHeaders[8] == 51) {
                int second = boxHeaders[9];
                // Bytes from 65 to 90 are shifted by 32 so upper and lower case compare alike; the
                // third byte is folded for one comparison and matched as is for the other.
                if(65 <= second && second < 91) {
                    second = (byte) (second + 32);
                }
                if(second == 103) {
                    byte third = boxHeaders[10];
                    if((65 <= third && third < 91 ? (byte) (third + 32) : third) == 112 || third == 50) {
                        valid = false;
                    }
                }
            }
            if(!valid || !this.isComplete()) {
                throw new InvalidFileException();
            }
        }
        finally {
            Arrays.fill(boxHeaders, 0, 12, ((byte)0));
        }

        AppHolder services = AppHolder.INSTANCE;
        // Registered only after both the header check and the box layout check pass.
        FileTypeCheck action = new FileTypeCheck(descriptor, this, (byte) 2);
        services.register(this.fileKey, action);
    }

    /**
     * Highest end offset written so far; it is volatile, and isComplete reads it outside the
     * handle's lock.
     */
    public volatile long knownSize;

    public final synchronized void write(long offset, int length, byte[] source) {
        try {
            Integer descriptor = this.descriptor;
            if(descriptor == null) {
                throw new ConflictException(OsConstants.EBADF);
            }
            if(offset < 0 || length < 0 || length > source.length) {
                throw new ConflictException(OsConstants.EINVAL);
            }

            // The check comes before the addition, so offset plus length cannot overflow a long.
            if(offset > Long.MAX_VALUE - ((long)length)) {
                throw new ConflictException(OsConstants.EFBIG);
            }

            long endOffset = offset + ((long)length);
            // A write may not end past maxSize; otherwise ENOSPC.
            if(endOffset > this.maxSize) {
                throw new ConflictException(OsConstants.ENOSPC);
            }

            AppHolder.INSTANCE.register(this.fileKey, new WriteRequest(offset, source, length, descriptor));
            // knownSize only grows: writing 20 bytes at 50 into a 100-byte file leaves it at 100,
            // while writing them at 100 makes it 120.
            this.knownSize = Math.max(this.knownSize, endOffset);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ProtectedFileHandle(Context context, RawEntry fileKey, String fileName, long maxSize) {
        super();
        this.context = context;
        this.fileKey = fileKey;
        this.fileName = fileName;
        this.fileLimit = maxSize;
        this.cipher = CaptureFiles.readCaptureEntry(fileKey, fileName);
    }

    /** Creates the partial file (journal first) and opens it for writing; the write limit is 4 GiB - 1 minus fileLimit kept for the recorder. */
    public final synchronized void open() {
        // Only the first call opens the file; later calls keep the existing descriptor and limits.
        if (this.descriptor == null) {
            this.descriptor = (Integer) AppHolder.INSTANCE.register(this.fileKey, this);
            this.writeOffset = 4294967295L;
            // For example, a fileLimit of 1000000 gives a maxSize of 4293967295.
            this.maxSize = this.writeOffset - this.fileLimit;
        }
    }

    /**
     * Given a RootWorker, makes the file's folder, starts the capture with the entry read at
     * construction, and returns the worker's flag request result for the file name.
     */
    @Override
    public final Object invoke(Object worker) {
        RootWorker rootWorker = (RootWorker) worker;
        CaptureFiles.ensureFolder(rootWorker, this.fileName);
        CaptureFiles.beginCapture(rootWorker, this.context, this.cipher);
        return rootWorker.sendFlagRequest(this.fileName, true);
    }

    /**
     * Ends the video file of the capture this handle writes: checked and published under its final
     * name, as CaptureFiles.publish does it.
     */
    public final void finish() {
        CaptureCallback2 capture = CaptureManager.currentCapture;
        // Only the capture currently open through this handle can be finished; any other case
        // fails with EIO.
        if (capture == null || !(capture.sink instanceof OpenState) || ((OpenState) capture.sink).handle != this) {
            throw sneakyThrow(new ConflictException(OsConstants.EIO));
        }
        CaptureFiles.publish(this.context, capture);
    }

    /** Top-level MP4 boxes must tile the file up to knownSize and include a "moov" box. */
    public final boolean isComplete() {
        byte[] header = new byte[8];
        long offset = 0;
        boolean movie = false;
        long end = this.knownSize;
        while (offset < end) {
            if (end - offset < 8 || this.read(offset, header, 8, 0) != 8) {
                return false;
            }
            long size = (header[0] & 0xffL) << 24 | (header[1] & 0xffL) << 16 | (header[2] & 0xffL) << 8 | (header[3] & 0xffL);
            // A 32-bit size of 1 means a 64-bit size follows at offset 8 and is read big-endian; a
            // size of 0 runs the box to the end of the file.
            if (size == 1L) {
                byte[] large = new byte[8];
                if (end - offset < 16 || this.read(offset + 8, large, 8, 0) != 8) {
                    return false;
                }
                size = 0;
                for (byte b : large) {
                    size = size << 8 | (b & 0xffL);
                }
            } else if (size == 0L) {
                size = end - offset;
            }
            // A box smaller than 8 bytes, or one that overruns knownSize, makes the file
            // incomplete; for example, knownSize 24 tiled by boxes of 8 and 16 passes the layout
            // check.
            if (size < 8 || size > end - offset) {
                return false;
            }
            movie |= header[4] == 'm' && header[5] == 'o' && header[6] == 'o' && header[7] == 'v';
            offset += size;
        }
        // An empty file never enters the loop and so fails for lack of a moov box.
        return movie;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
