// Stands in for BouncyCastle's AsymmetricKeyParameter as the post-quantum private keys use it:
// parameter set (Y) and key parts (Z, I0 ... N0) in each algorithm's order.
package unnamed;

public class ki {
    public Object Y;
    public byte[] Z;
    public byte[] I0;
    public byte[] J0;
    public byte[] K0;
    public byte[] L0;
    public byte[] M0;
    public byte[] N0;
}
