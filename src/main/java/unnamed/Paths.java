package unnamed;

import android.os.ParcelFileDescriptor;

/** Volume path helpers. */
public final class Paths {
    /** parent and name joined with one '/'. */
    public static String join(String parent, String name) {
        return parent.endsWith("/") ? parent + name : parent + "/" + name;
    }

    /**
     * A content open mode as a proxy descriptor mode (read-only, write-only or read-write) and
     * whether it writes from scratch ("w", "wt", "rwt"); null for any other mode.
     */
    public static ValuePair parseOpenMode(String mode) {
        switch (mode) {
            case "r":
                return new ValuePair(ParcelFileDescriptor.MODE_READ_ONLY, Boolean.FALSE);
            case "rw":
                return new ValuePair(ParcelFileDescriptor.MODE_READ_WRITE, Boolean.FALSE);
            case "w":
            case "wt":
                return new ValuePair(ParcelFileDescriptor.MODE_WRITE_ONLY, Boolean.TRUE);
            case "rwt":
                return new ValuePair(ParcelFileDescriptor.MODE_READ_WRITE, Boolean.TRUE);
            default:
                return null;
        }
    }
}
