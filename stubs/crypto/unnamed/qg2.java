// Stands in for BouncyCastle's post-quantum object identifiers.
package unnamed;

public final class qg2 {
    /** id-sphincs256 */
    public static final h0 a = new h0("1.3.6.1.4.1.22554.2.5");
    /** id-newHope */
    public static final h0 b = new h0("1.3.6.1.4.1.22554.2.6");
}
