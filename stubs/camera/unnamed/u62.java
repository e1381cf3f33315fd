// Stands in for Media3's MuxerException (obfuscated name).
package unnamed;

public final class u62 extends Exception {
    public u62(String message) {
        super(message);
    }
}
