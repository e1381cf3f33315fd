// Stands in for Media3's MP4 metadata entry (obfuscated name): key, value bytes, type indicator.
package unnamed;

public final class h12 {
    public final byte[] value;
    public final String key;
    public final int type;

    public h12(byte[] value, String key, int type) {
        this.value = value;
        this.key = key;
        this.type = type;
    }
}
