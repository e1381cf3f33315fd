// Stands in for Media3's MP4 muxer track (obfuscated name): id and format.
package unnamed;

public final class fr3 {
    public final int id;
    public final j71 format;

    public fr3(int id, j71 format) {
        this.id = id;
        this.format = format;
    }
}
