// Stands in for BouncyCastle's CMSException.
package unnamed;

public final class EnvelopeException extends Exception {
    public EnvelopeException(String message) {
        super(message);
    }

    public EnvelopeException(String message, Throwable cause) {
        super(message, cause);
    }
}
