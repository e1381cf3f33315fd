// Stands in for Media3's Format (obfuscated name): its sample MIME type.
package unnamed;

public final class j71 {
    public final String mime;

    public j71(String mime) {
        this.mime = mime;
    }
}
