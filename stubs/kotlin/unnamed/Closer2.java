package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlinx.coroutines.CoroutineScope;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Xof;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHAKEDigest;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * Stand-in for a class that R8 merged from kotlin.io's closeFinally (the close at the end of
 * use {}), a coroutine scope bound to the main thread (rememberCoroutineScope), the ring-buffer
 * cell helpers of kotlinx-coroutines' SharedFlow, the camera library's audio bitrate scaling and
 * the hash-by-identifier lookup of the crypto library's LMS signatures (hands on to bcprov).
 */
public final class Closer2 {
    /** The mark of an empty ring-buffer cell. */
    public static final Object EMPTY = new Object() {
        @Override
        public String toString() {
            return "NO_VALUE";
        }
    };

    private Closer2() {
    }

    /**
     * Closes resource; when cause is set (the block failed) a failure to close is added to cause
     * as suppressed instead of being thrown.
     */
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        if (cause == null) {
            try {
                resource.close();
            } catch (Exception e) {
                throw Closer2.<RuntimeException>sneaky(e);
            }
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    public static void closeSuppressed(AutoCloseable resource, Throwable cause) {
        closeFinally(resource, cause);
    }

    public static void q(AutoCloseable resource, Throwable cause) {
        closeFinally(resource, cause);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }

    /** A scope whose coroutines run on the main looper; the composer is not consulted. */
    public static CoroutineScope createScope(Object composer) {
        Handler main = new Handler(Looper.getMainLooper());
        return CoroutineScopeKt.CoroutineScope(
                ExecutorsKt.from(main::post).plus(SupervisorKt.SupervisorJob(null)));
    }

    /** Writes value into the cell of a power-of-two ring buffer that index maps to. */
    public static void clear(Object[] buffer, long index, Object value) {
        buffer[(int) index & (buffer.length - 1)] = value;
    }

    /** Scales a base bitrate by the ratios of channel counts and of sample rates. */
    public static int scaleBitrate(int baseBitrate, int channels, int baseChannels, int sampleRate, int baseSampleRate) {
        double scaled = baseBitrate * ((double) channels / baseChannels) * ((double) sampleRate / baseSampleRate);
        int bitrate = (int) scaled;
        Objects2.debug("AudioConfigUtil", "Base Bitrate(" + baseBitrate + "bps) * Channel Count Ratio(" + channels + " / "
                + baseChannels + ") * Sample Rate Ratio(" + sampleRate + " / " + baseSampleRate + ") = " + bitrate);
        return bitrate;
    }

    /**
     * The hash an LMS parameter set names: SHA-256 or SHAKE256 by object identifier, giving length
     * bytes of output (SHA-256 cut short below 32 bytes).
     */
    public static Digest createDigest(AlgorithmId algorithm, int length) {
        String oid = algorithm.oid.getId();
        final Digest digest;
        if ("2.16.840.1.101.3.4.2.1".equals(oid)) {
            digest = new SHA256Digest();
        } else if ("2.16.840.1.101.3.4.2.12".equals(oid)) {
            digest = new SHAKEDigest(256);
        } else {
            throw new IllegalArgumentException("unrecognized digest OID: " + oid);
        }
        if (!(digest instanceof Xof) && length == digest.getDigestSize()) {
            return digest;
        }
        return new Digest() {
            @Override
            public String getAlgorithmName() {
                return digest.getAlgorithmName() + "/" + length * 8;
            }

            @Override
            public int getDigestSize() {
                return length;
            }

            @Override
            public void update(byte in) {
                digest.update(in);
            }

            @Override
            public void update(byte[] in, int inOff, int len) {
                digest.update(in, inOff, len);
            }

            @Override
            public int doFinal(byte[] out, int outOff) {
                if (digest instanceof Xof) {
                    return ((Xof) digest).doFinal(out, outOff, length);
                }
                byte[] full = new byte[digest.getDigestSize()];
                digest.doFinal(full, 0);
                System.arraycopy(full, 0, out, outOff, length);
                return length;
            }

            @Override
            public void reset() {
                digest.reset();
            }
        };
    }
}
