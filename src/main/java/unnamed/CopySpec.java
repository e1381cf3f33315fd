package unnamed;

/** What a new container is made with: label, file system (ext4, else exFAT), size, password, the worker's create mode, whether it is writable and the keyfile text (extra, null for none). */
public final class CopySpec {
    public final String label;
    public final boolean ext4;
    public final long size;
    public final byte[] password;
    public final int requestType;
    public final boolean writeEnabled;
    public final Object extra;

    public CopySpec(String label, boolean ext4, long size, byte[] password, int requestType, boolean writeEnabled, Object extra) {
        this.label = label;
        this.ext4 = ext4;
        this.size = size;
        this.password = password;
        this.requestType = requestType;
        this.writeEnabled = writeEnabled;
        this.extra = extra;
    }
}
