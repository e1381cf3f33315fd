/*
 * Public key parameters (super(false) marks them non-private) that reject an array whose length
 * differs from publicKeyLength, e.g. 31 bytes against 32 throws, and keep the Bits.cloneBytes
 * result.
 */
package unnamed;

public final class PublicKeyParameters extends org.bouncycastle.crypto.params.AsymmetricKeyParameter {
	public final KeyParameterSet params;
	public final byte[] keyBytes;
	public PublicKeyParameters(final KeyParameterSet parameterSet, final byte[] array) {
		super(false);
		if (array.length != parameterSet.publicKeyLength) {
			throw new IllegalArgumentException("public key length must be " + (int) parameterSet.publicKeyLength + ", got " + array.length);
		}
		this.params = parameterSet;
		this.keyBytes = Bits.cloneBytes(array);
	}
}
