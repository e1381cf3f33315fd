package unnamed;

/** How far a copy has got: the file being copied (1-based, -1 for one stream), its bytes, and the file count. */
public final class Progress {
    public final int fileIndex;
    public final long bytesCopied;
    public final long totalBytes;
    public final int fileCount;

    /** The compiler's form with defaults: mask bits 1, 2 and 3 take 0 for bytesCopied, totalBytes and fileCount. */
    public Progress(int fileIndex, long bytesCopied, long totalBytes, int fileCount, int mask) {
        this.fileIndex = fileIndex;
        this.bytesCopied = (mask & 2) != 0 ? 0L : bytesCopied;
        this.totalBytes = (mask & 4) != 0 ? 0L : totalBytes;
        this.fileCount = (mask & 8) != 0 ? 0 : fileCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Progress)) {
            return false;
        }
        Progress p = (Progress) other;
        return p.fileIndex == this.fileIndex && p.bytesCopied == this.bytesCopied && p.totalBytes == this.totalBytes && p.fileCount == this.fileCount;
    }

    @Override
    public final int hashCode() {
        return ((this.fileIndex * 31 + Long.hashCode(this.bytesCopied)) * 31 + Long.hashCode(this.totalBytes)) * 31 + this.fileCount;
    }
}
