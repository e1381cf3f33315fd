package unnamed;

import android.content.Context;
import android.system.OsConstants;

import java.util.Arrays;

/**
 * All file I/O goes through AppHolder.services keyed by fileKey. A null descriptor is reported as
 * EBADF.
 */
public final class ProtectedFileHandle {
    public final Context context;
    public final RawEntry fileKey;
    public final String fileName;
    public final long fileLimit;
    public final CaptureEntry cipher;
    public Integer descriptor;
    public boolean pending;
    public long writeOffset;

    public final synchronized void close() {
        try {
            Integer descriptor = this.descriptor;
            if(descriptor == null) {
                throw new ConflictException(OsConstants.EBADF);
            }

            AppHolder.services.execute(this.fileKey, new CloseRequest((byte) 2, descriptor));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final synchronized int read(long offset, byte[] buffer, int length, int position) {
        try {
            Integer descriptor = this.descriptor;
            if(descriptor == null) {
                throw new ConflictException(OsConstants.EBADF);
            }

            // Written as position > buffer.length - length so that position + length can never
            // overflow int.
            if(offset < 0 || position < 0 || length < 0 || position > buffer.length - length) {
                throw new ConflictException(OsConstants.EINVAL);
            }

            // Reads at or past knownSize, and zero-length reads, return 0 without a service call.
            if(offset >= this.knownSize || length == 0) {
                return 0;
            }

            // Capped by length, by the bytes left before knownSize, and by 1 MiB. With knownSize
            // 3000000, offset 0 and length 4000000, it asks for 1048576.
            int bytesToRead = ((int)Math.min(((long)length), Math.min(this.knownSize - offset, 1048576L)));
            byte[] fileData = (byte[])AppHolder.services.execute(this.fileKey, new ReadRequest(descriptor, bytesToRead, offset));
            int bytesRead;
            try {
                // A reply longer than requested, or an empty one, is reported as EIO.
                if(fileData.length > bytesToRead) {
                    throw new ConflictException(OsConstants.EIO);
                }

                if(fileData.length == 0) {
                    throw new ConflictException(OsConstants.EIO);
                }

                ByteArrays.copy(fileData, position, 0, buffer, 12);
                bytesRead = fileData.length;
            } catch (Throwable e) {
                // The returned bytes are zeroed both on failure and after a successful copy.
                ByteArrays.wipe(fileData);
                throw e;
            }
            Arrays.fill(fileData, 0, fileData.length, (byte) 0);
            return bytesRead;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public long maxSize;

    /**
     * Not synchronized itself; the header read goes through the synchronized read.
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
            // Big-endian 32-bit box size taken from the first four bytes.
            long headerSize = (boxHeaders[0] & 0xffL) << 24 | (boxHeaders[1] & 0xffL) << 16 | (boxHeaders[2] & 0xffL) << 8 | (boxHeaders[3] & 0xffL);
            // Valid only with a size of at least 12 and the box type "ftyp" in bytes 4 to 7.
            boolean valid = headerSize >= 12L && boxHeaders[4] == 102 && boxHeaders[5] == 116 && boxHeaders[6] == 121 && boxHeaders[7] == 112;
            // The "3gp" and "3g2" brands are rejected
            if(valid && boxHeaders[8] == 51) {
                int second = boxHeaders[9];
                // ASCII upper case becomes lower case by adding 32, so upper-case letters match
                // too.
                if(65 <= second && second < 91) {
                    second = (byte) (second + 32);
                }
                if(second == 103) {
                    byte third = boxHeaders[10];
                    // The third byte is compared lowercased to 'p', and unchanged to '2'.
                    if((65 <= third && third < 91 ? (byte) (third + 32) : third) == 112 || third == 50) {
                        valid = false;
                    }
                }
            }
            if(!valid || !Closer2.isAllowed(this)) {
                throw new InvalidFileException();
            }
        }
        finally {
            // The header bytes are zeroed whether or not the check passes.
            Arrays.fill(boxHeaders, 0, 12, ((byte)0));
        }

        AppHolder services = AppHolder.services;
        // The service check runs only after the local header check has passed.
        FileTypeCheck action = new FileTypeCheck(descriptor, this, (byte) 2);
        services.execute(this.fileKey, action);
    }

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

            // Rejects any offset where offset + length would overflow long.
            if(offset > Long.MAX_VALUE - ((long)length)) {
                throw new ConflictException(OsConstants.EFBIG);
            }

            long endOffset = offset + ((long)length);
            // A write may not end past writeOffset; otherwise ENOSPC.
            if(endOffset > this.writeOffset) {
                throw new ConflictException(OsConstants.ENOSPC);
            }

            AppHolder.services.execute(this.fileKey, new WriteRequest(offset, source, length, descriptor));
            // knownSize only grows; overwriting earlier bytes never shrinks it.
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
        // The cipher entry is read once, at construction.
        this.cipher = CaptureFiles.readCaptureEntry(fileKey, fileName);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
