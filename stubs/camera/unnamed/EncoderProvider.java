// Stands in for CameraX's EncoderFactory; failState is its outlined IllegalStateException.
package unnamed;

public final class EncoderProvider {
    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
}
