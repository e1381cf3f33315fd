package unnamed;

import java.nio.ByteBuffer;

/** A worker stat: u8 type (0 none, 1 file, 2 directory), i64 size, i64 modified ms. */
public final class StatInfo {
    public final int type;
    public final long size;
    public final long modified;

    public StatInfo(int type, long size, long modified) {
        this.type = type;
        this.size = size;
        this.modified = modified;
    }

    public static StatInfo read(ByteBuffer buffer) {
        return new StatInfo(buffer.get() & 255, buffer.getLong(), buffer.getLong());
    }

    public final boolean exists() {
        return this.type != 0;
    }

    public final boolean isFile() {
        return this.type == 1;
    }

    public final boolean isDirectory() {
        return this.type == 2;
    }

    /** A regular file, which open accepts. */
    public final boolean isValid() {
        return this.type == 1;
    }
}
