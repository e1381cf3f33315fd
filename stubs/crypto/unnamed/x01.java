// Stands in for BouncyCastle's GeMSS private key parameters.
package unnamed;

public final class x01 extends ki {
    public w01 Y;
}
