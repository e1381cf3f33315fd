// Stands in for BouncyCastle's Arrays (clone, concatenate) and Compose's rememberComposableLambda
// and node helpers (requireCoordinator e0, requireOwner g0), which R8 placed in one class.
package unnamed;

import java.io.ByteArrayOutputStream;

public final class qs3 {
    public static byte[] p(byte[] data) {
        return data == null ? null : data.clone();
    }

    public static byte[] s(byte[] a, byte[] b) {
        return u(new byte[][]{a, b});
    }

    public static byte[] t(byte[] a, byte[] b, byte[] c) {
        return u(new byte[][]{a, b, c});
    }

    /** The parts one after another; null parts add nothing. */
    public static byte[] u(byte[][] parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            if (part != null) {
                out.write(part, 0, part.length);
            }
        }
        return out.toByteArray();
    }

    /** rememberComposableLambda, merged here by R8. */
    public static pc0 c0(int key, Object block, ga1 composer) {
        return LambdaKeys.rememberLambda(key, block, (ChangedContext) composer);
    }

    /** requireCoordinator(node, kind): the plain renderer keeps one coordinator per node. */
    public static xa2 e0(g32 node, int kind) {
        return new xa2();
    }

    /** requireOwner(node): the owner whose pending changes are applied at once. */
    public static ComposeRenderer.Owner g0(g83 node) {
        return ComposeRenderer.Owner.INSTANCE;
    }
}
