// Stands in for CameraX's EncodeException.
package unnamed;

public final class EncodeException extends Exception {
    public EncodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
