package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

/**
 * Helpers R8 merged under one name: parcel descriptors of the binder interfaces; composable
 * lambdas of the compose runtime and fixed content of the network screens; byte-array helpers of the crypto code (handed on to
 * BouncyCastle's Arrays).
 */
public final class Bits {
    public static final Composer HOST_LABEL = new Composer(-1511452401, false, new Content("Label", 0));
    public static final Composer SHARE_LABEL = new Composer(-1511452402, false, new Content("Share", 0));
    public static final Composer PATH_LABEL = new Composer(-1511452403, false, new Content("Server", 0));
    public static final Composer PATH_PLACEHOLDER = new Composer(-1511452404, false, new Content("Host name or IPv4 address", 0));
    public static final Composer DOMAIN_LABEL = new Composer(-1511452405, false, new Content("Path of the container file", 0));
    public static final Composer DOMAIN_PLACEHOLDER = new Composer(-1511452406, false, new Content("folder/container.vdf", 0));
    public static final Composer USERNAME_LABEL = new Composer(-1511452407, false, new Content("User name", 0));
    public static final Composer TRANSPORT_PATH_LABEL = new Composer(-1511452408, false, new Content("Port", 0));
    public static final Composer SYSTEM_USERNAME_LABEL = new Composer(-1511452409, false, new Content("Domain", 0));
    public static final Composer DEFAULT = new Composer(-1511452410, false, new Content("Remove", 0));
    public static final Composer emptyContent = new Composer(-1511452411, false, new Content("Add network location", 0));
    public static final Composer cardTitle = new Composer(-1511452412, false, new Content("Could not connect", 0));
    public static final Composer cardDismissButton = new Composer(-1511452413, false, new Content(null, 1));
    public static final MeasurePolicy toggleIcon = new Icon("Cloud");

    private Bits() {
    }

    /** An icon by name (the network switch's). */
    public static final class Icon implements MeasurePolicy {
        public final String name;

        public Icon(String name) {
            this.name = name;
        }
    }

    /**
     * Fixed content of the network screens: 0 a text; 1 the location card's close button, which
     * clears the network screen state.
     */
    public static final class Content implements BinaryFunction, kotlin.jvm.functions.Function0 {
        public final String text;
        public final int kind;

        public Content(String text, int kind) {
            this.text = text;
            this.kind = kind;
        }

        @Override
        public final Object invoke(Object composer, Object changed) {
            if (this.kind == 1) {
                UiKit.textButton(this, null, false, null, null, null, new Composer(-1511452414, false, new Content(LiveValueFactory.stringResource(com.valsara.android.pro.dev.R.string.close, composer), 0)), composer, 805306368, 510);
            } else {
                TextBlock.show(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            }
            return kotlin.Unit.INSTANCE;
        }

        /** The close button's click. */
        @Override
        public final Object invoke() {
            NetworkLocationStore.setUiState(null);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** A composable lambda (the runtime's ComposableLambda) with its group key. */
    public static Composer composableLambda(int key, Object block, Object composer) {
        return LambdaKeys.rememberLambda(key, block, (ChangedContext) composer);
    }

    public static Composer content(int key, Object block, Object composer) {
        return LambdaKeys.rememberLambda(key, block, (ChangedContext) composer);
    }

    public static Composer rememberLambda(int key, Object block, Object composer) {
        return LambdaKeys.rememberLambda(key, block, (ChangedContext) composer);
    }

    /** A presence flag, then the descriptor. */
    public static void writeDescriptor(Parcel parcel, ParcelFileDescriptor descriptor) {
        if (descriptor == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        descriptor.writeToParcel(parcel, 0);
    }

    public static ParcelFileDescriptor readDescriptor(Parcel parcel) {
        return parcel.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(parcel) : null;
    }

    public static byte[] copyOf(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }

    public static byte[] cloneBytes(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }

    public static byte[] copy(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }

    public static byte[] slice(byte[] data, int from, int to) {
        return java.util.Arrays.copyOfRange(data, from, to);
    }

    public static void wipe(byte[] data) {
        org.bouncycastle.util.Arrays.clear(data);
    }

    public static void clear(byte[] data) {
        org.bouncycastle.util.Arrays.clear(data);
    }

    public static boolean constantTimeEquals(byte[] first, byte[] second) {
        return org.bouncycastle.util.Arrays.constantTimeAreEqual(first, second);
    }

    public static int arrayHash(byte[] data) {
        return org.bouncycastle.util.Arrays.hashCode(data);
    }

    /** ObjectList.removeLast or null when the list is null or empty (a depth-first walk's stack pop). */
    public static <T> T popOrNull(ObjectList list) {
        if (list == null || list.size == 0) {
            return null;
        }
        return (T) list.removeAt(list.size - 1);
    }

    /** Compose UI's Density(context): the display's pixels per dp and its font scale. */
    public static ScreenDensity from(android.content.Context context) {
        return new ScreenDensity(context.getResources().getDisplayMetrics().density, context.getResources().getConfiguration().fontScale);
    }

    /** BouncyCastle's Arrays.hashCode over the first len words (binary field elements). */
    public static int hash(long[] data, int len) {
        return org.bouncycastle.util.Arrays.hashCode(data, 0, len);
    }

    public static int hashWords(long[] data, int len) {
        return hash(data, len);
    }

    /** BouncyCastle's Interleave.unshuffle: even bits to the low half, odd bits to the high half. */
    public static long spreadBits(long x) {
        return org.bouncycastle.math.raw.Interleave.unshuffle(x);
    }

    public static long spread(long x) {
        return spreadBits(x);
    }

    /** The unreduced square of len words: each bit spread to every other bit (Interleave.expand64To128). */
    public static void multiplyWords(int len, long[] x, long[] zz) {
        org.bouncycastle.math.raw.Interleave.expand64To128(x, 0, len, zz, 0);
    }

    /** Kotlin's TypeIntrinsics.asMutableMap (a read-only Kotlin map is refused). */
    public static java.util.Map asMutableMap(Object map) {
        return kotlin.jvm.internal.TypeIntrinsics.asMutableMap(map);
    }

    /** An LMS interior node (RFC 8554): H(I || u32str(r) || u16str(D_INTR) || left || right). */
    public static byte[] hashNode(org.bouncycastle.crypto.Digest digest, byte[] identifier, int nodeNum, byte[] left, byte[] right) {
        digest.update(identifier, 0, identifier.length);
        HashUtil.updateInt(nodeNum, digest);
        digest.update((byte) -125);
        digest.update((byte) -125);
        digest.update(left, 0, left.length);
        digest.update(right, 0, right.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return out;
    }
}
