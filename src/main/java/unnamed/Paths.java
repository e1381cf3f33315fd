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

    /**
     * The first free name for name in parent: name itself for number 0, else "base (n).ext"
     * (folders keep any dot), numbers from start up to maxNumber, at most maxProbes tries, each
     * shortened to 255 UTF-8 bytes and answered free or taken by probe (path, number). Null when
     * none is free. caseInsensitive is the volume's (the probe's lookups already follow it).
     */
    public static String resolve(String parent, String name, boolean isDirectory, boolean caseInsensitive, int maxNumber, int start, BinaryFunction probe, int maxProbes) {
        int dot = isDirectory ? -1 : name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : "";
        for (int number = start, tries = 0; number <= maxNumber && tries < maxProbes; number++, tries++) {
            String suffix = number == 0 ? extension : " (" + number + ")" + extension;
            String stem = base;
            while (!stem.isEmpty() && (stem + suffix).getBytes(java.nio.charset.StandardCharsets.UTF_8).length > 255) {
                stem = stem.substring(0, stem.offsetByCodePoints(stem.length(), -1));
            }
            String candidate = stem + suffix;
            if (Boolean.TRUE.equals(probe.invoke(join(parent, candidate), Integer.valueOf(number)))) {
                return candidate;
            }
        }
        return null;
    }
}
