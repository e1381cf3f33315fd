/*
 * Wraps one untyped delegate object behind several unrelated interfaces, with a kind byte
 * recording which constructor built the instance. Each method casts the delegate to the type its
 * role needs, so an instance only serves the methods of its own role. Calling a method from
 * another role fails with a ClassCastException. The roles are: a length-and-tag byte encoder over
 * an OutputStream, a cipher front over a CipherEngine, canvas transforms over a DrawHost,
 * image-plane accessors, a depth-sorted node set, feature-group resolution, an audio-settings
 * supplier and a delegate that is set later. Only get() and toString() branch on the kind byte
 * itself.
 */
package unnamed;

import android.media.Image;
import android.os.Bundle;
import android.os.Handler;
import android.util.CloseGuard;
import android.util.Log;
import android.util.Rational;

import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;

import javax.crypto.BadPaddingException;

public class MultiDelegate implements CipherCore, CodecSink, ModeCipher, Delegate {
    /**
     * Set by every constructor. get() reads it to choose between audio-settings building (6) and
     * forwarding to a Delegate. toString() reads it for feature groups (0) and node sets (25).
     */
    public byte kind;

    /**
     * Its runtime type depends on the constructor and kind. The (byte, boolean) constructor leaves
     * it null, which is the state setDelegate requires before it will assign.
     */
    public Object delegate;

    public MultiDelegate(byte b) {
        this.kind = b;
        switch (b) {
            // Kinds without a case below get a DefaultDelegate that holds a back-reference to this
            // instance. Kind 25 gets the NodeSortedSet that addNode, removeNode and toString rely
            // on.
            default: this.delegate = new DefaultDelegate(this); return;


            case 11:
                this.delegate = DefaultValue.INSTANCE;
                return;

            case 14:
                this.delegate = new CanvasAdapter();
                return;

            case 16:
                QuirkKey quirkKey = QuirkRegistry.DEFAULT;
                // Stores whatever the current quirk registry returns for this quirk class, without
                // any further check.
                this.delegate = (CloseCameraDeviceOnCameraGraphCloseQuirk) QuirkRegistry.current().get(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
                return;

            case 17:
                this.delegate = new CloseGuard();
                return;

            case 20:
                this.delegate = new StateBox();
                return;

            case 25:
                this.delegate = new NodeSortedSet(LogUtil.DEFAULT_ORDER);
                return;

            case 26:
                QuirkKey quirkKey2 = QuirkRegistry.DEFAULT;
                this.delegate = (SmallDisplaySizeQuirk) QuirkRegistry.current().get(SmallDisplaySizeQuirk.class);
                return;
        }
    }

    // Size of an encoded length field: one byte below 128, otherwise a count byte plus the value's bytes.
    public static int varintByteLength(int value) {
        // Worked numbers: 100 gives 1. For 300, the first shift leaves 1 (len 3) and the next
        // leaves 0, so the result is 3. That matches the three bytes writeVarint32 emits for 300.
        if (value < 128) {
            return 1;
        }
        int len = 2;
        while (true) {
            value >>>= 8;
            if (value == 0) {
                return len;
            }
            len++;
        }
    }

    /**
     * Total encoded size is length field plus one tag byte when needsTag plus content. It equals
     * the bytes writeBytesWithTag writes. Example: 5 content bytes with a tag give 1 + 1 + 5 = 7.
     */
    public static int sizeWithTag(int size, boolean needsTag) {
        return varintByteLength(size) + (needsTag ? 1 : 0) + size;
    }

    // Size of an encoded tag: one byte below 31, otherwise a lead byte plus 7-bit groups.
    public static int varint7ByteLength(int value) {
        // Worked numbers: 30 gives 1. 50 gives 2, because one 7-bit shift already reaches 0. 200
        // gives 3. These are the same counts writeRaw emits for those tag numbers.
        if (value < 31) {
            return 1;
        }
        int len = 2;
        while (true) {
            value >>>= 7;
            if (value == 0) {
                return len;
            }
            len++;
        }
    }


    /**
     * Works out which use-case kinds the feature's key demands. It returns a UseCaseMissing naming
     * them joined by " or ", or null when the list already contains one.
     */
    public static UseCaseMissing resolveMissing(FeatureBase featureBase, List list) {
        boolean z;
        boolean z2;
        boolean z3;
        boolean z4;
        String missing;
        // Four scans set z (an image capture use case), z2 (preview or video), z3 (preview, video
        // or image analysis) and z4 (video). Each scan stops at its first match. An empty list
        // leaves all four false, so every key except a capture-type-neutral case 2 reports
        // something missing.
        if (list != null && list.isEmpty()) {
            z = false;
        } else {
            z = false;
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (((CameraUseCase) it.next()) instanceof ImageCaptureUseCase) {
                    z = true;
                    break;
                }
            }
        }
        if (list != null && list.isEmpty()) {
            z2 = false;
        } else {
            z2 = false;
            Iterator it2 = list.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                CameraUseCase useCase = (CameraUseCase) it2.next();
                if ((useCase instanceof PreviewUseCase) || Dispatcher.isVideoCapture(useCase)) {
                    z2 = true;
                    break;
                }
            }
        }
        if (list != null && list.isEmpty()) {
            z3 = false;
        } else {
            z3 = false;
            Iterator it3 = list.iterator();
            while (true) {
                if (!it3.hasNext()) {
                    break;
                }
                CameraUseCase useCase2 = (CameraUseCase) it3.next();
                if ((useCase2 instanceof PreviewUseCase) || Dispatcher.isVideoCapture(useCase2) || (useCase2 instanceof ImageAnalysisUseCase)) {
                    z3 = true;
                    break;
                }
            }
        }
        if (list != null && list.isEmpty()) {
            z4 = false;
        } else {
            z4 = false;
            Iterator it4 = list.iterator();
            while (true) {
                if (!it4.hasNext()) {
                    break;
                }
                if (Dispatcher.isVideoCapture((CameraUseCase) it4.next())) {
                    z4 = true;
                    break;
                }
            }
        }
        // Key ordinal 0 needs preview or video, 1 needs preview, video or image analysis, 3 needs
        // image capture and 4 needs video. For 2 the capture type decides.
        int ordinal = featureBase.getKey().ordinal();
        // Example: key ordinal 0 with only an image-analysis use case leaves z2 false. The result
        // then names PREVIEW's and VIDEO_CAPTURE's toString text joined by " or ".
        UseCaseKind tempType = UseCaseKind.PREVIEW;
        UseCaseKind tempType2 = UseCaseKind.VIDEO_CAPTURE;
        switch (ordinal) {
            case 0:
                if (z2) {
                    missing = null;
                } else {
                    missing = tempType.toString() + " or " + tempType2.toString();
                }
                break;
            case 1: {
                UseCaseKind tempType3 = UseCaseKind.IMAGE_ANALYSIS;
                if (z3) {
                    missing = null;
                } else {
                    missing = tempType.toString() + " or " + tempType2.toString() + " or " + tempType3.toString();
                }
                break;
            }
            case 2: {
                UseCaseKind tempType3 = UseCaseKind.IMAGE_ANALYSIS;
                // Capture type ordinal 2 needs a video use case. Ordinal 3 accepts preview, video
                // or image analysis. Any other capture type is always satisfied.
                int captureTypeOrdinal = ((CaptureFeature) featureBase).captureType.ordinal();
                if (captureTypeOrdinal == 2) {
                    missing = z4 ? null : tempType2.toString();
                } else if (captureTypeOrdinal == 3) {
                    if (z3) {
                        missing = null;
                    } else {
                        missing = tempType.toString() + " or " + tempType2.toString() + " or " + tempType3.toString();
                    }
                } else {
                    missing = null;
                }
                break;
            }
            case 3:
                UseCaseKind tempType4 = UseCaseKind.IMAGE_CAPTURE;
                if (z) {
                    missing = null;
                } else {
                    missing = tempType4.toString();
                }
                break;
            case 4:
                if (z4) {
                    missing = null;
                } else {
                    missing = tempType2.toString();
                }
                break;
            default:
                // Keys outside 0..4 are reported through Branches.unreachable, and null is
                // returned if that call comes back.
                Branches.unreachable();
                return null;
        }
        if (missing != null) {
            return new UseCaseMissing(missing, featureBase);
        }
        return null;
    }

    /**
     * One-time assignment, meant for instances made by the (byte, boolean) constructor. A second
     * call, or a call on an instance that already has a delegate, throws IllegalStateException.
     */
    public static void setDelegate(MultiDelegate target, Delegate delegate) {
        if ((Delegate) target.delegate != null) {
            throw new IllegalStateException();
        } else {
            target.delegate = delegate;
        }
    }

    /**
     * Requires a kind 25 instance. An unattached node is reported through Check.fail before the
     * add.
     */
    public void addNode(LayoutNodeKey node) {
        if (!node.isAttached()) {
            Check.fail("DepthSortedSet.add called on an unattached node");
        }
        ((NodeSortedSet) this.delegate).add(node);
    }


    public void onEvent(int i, ActionNames actionNames, String str, Bundle bundle) {

    }

    public ActionNames getSession(int i) {
        return null;
    }

    public void release() {
        ((Resource) this.delegate).getClass();
    }

    public ActionNames getSessionAt(int i) {
        return null;
    }

    public ByteBuffer getBuffer2() {
        return ((Image.Plane) this.delegate).getBuffer();
    }

    public ByteWriter newWriter() {
        return new ByteWriter((OutputStream) this.delegate, (byte) 1);
    }

    public CodedByteWriter newCodedWriter() {
        return new CodedByteWriter((OutputStream) this.delegate, (byte) 1);
    }


    /**
     * Depth-first include/exclude search over the prioritized features in arrayList, starting at
     * index i with the already chosen ones in list. At each index it first tries the set with that
     * feature added and keeps the first ResolvedSuccess found. Only if that fails does it retry
     * without the feature. With n remaining features this can test up to 2^n candidate sets.
     */
    public UseCaseProblem resolveByPriority(ResolutionInput input, ArrayList arrayList, int i, List list) {
        // Base case: every index is decided, so the candidate is checked. It is the chosen
        // features intersected with input.features, kept in insertion order.
        if (i >= arrayList.size()) {
            LinkedHashSet linkedHashSet = SetOps.intersectFeatures((Set) input.features, list);
            LogUtil.debug("DefaultFeatureGroupResolver", "getFeatureListResolvedByPriority: features = " + linkedHashSet + ", useCases = " + ((List) input.useCases));
            ArrayList keys = new ArrayList(CollectionUtilExt.sizeOrDefault(linkedHashSet, 10));
            Iterator it = linkedHashSet.iterator();
            while (it.hasNext()) {
                keys.add(((FeatureBase) it.next()).getKey());
            }
            // Walks the distinct feature keys. The do-while continues only while each key has at
            // most one feature, so two features sharing a key end in ResolvedFailure.
            Iterator it2 = CollectionUtil.toList(CollectionUtil.toSet(keys)).iterator();
            ArrayList sameKey;
            do {
                if (!it2.hasNext()) {
                    CameraInfoSource cameraInfoSourceInternal = (CameraInfoSource) this.delegate;
                    MultiDelegate resolvedGroup = new MultiDelegate(linkedHashSet, (byte) 0);
                    Iterator it3 = linkedHashSet.iterator();
                    while (it3.hasNext()) {
                        FeatureBase feature = (FeatureBase) it3.next();
                        // A candidate set with any feature unsupported by the camera info in
                        // this.delegate fails immediately.
                        if (!feature.isSupported(cameraInfoSourceInternal, input)) {
                            LogUtil.debug("CameraInfoInternal", feature + " is not supported.");
                            return ResolvedFailure.INSTANCE;
                        }
                    }
                    try {
                        // The validator signals rejection by throwing. Either exception becomes
                        // ResolvedFailure, and the cause is logged only when debug logging is
                        // enabled for the tag. On success a fresh kind 0 group wraps the same set.
                        FeatureGroupValidator.validate(cameraInfoSourceInternal, input, resolvedGroup);
                        return new ResolvedSuccess(new MultiDelegate(linkedHashSet, (byte) 0));
                    } catch (IllegalArgumentException | CameraConfigException e) {
                        if (!LogUtil.isLoggable("CameraInfoInternal", 3)) {
                            return ResolvedFailure.INSTANCE;
                        }
                        Log.d("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e);
                        return ResolvedFailure.INSTANCE;
                    }
                }
                ImageFormatKey imageFormatKey = (ImageFormatKey) it2.next();
                sameKey = new ArrayList();
                for (Object obj : linkedHashSet) {
                    if (((FeatureBase) obj).getKey() == imageFormatKey) {
                        sameKey.add(obj);
                    }
                }
            } while (sameKey.size() <= 1);
            return ResolvedFailure.INSTANCE;
        }
        // Example with features [A, B] from i = 0: candidates are tried in the order {A, B}, {A},
        // {B}, {} until one resolves.
        int i2 = i + 1;
        UseCaseProblem resolveByPriority = resolveByPriority(input, arrayList, i2, CollectionUtil.plus(list, arrayList.get(i)));
        return resolveByPriority instanceof ResolvedSuccess ? resolveByPriority : resolveByPriority(input, arrayList, i2, list);
    }



    /**
     * A current state of 1 returns an already-true state at once. Otherwise the returned flow
     * starts false, and the StateCallback is registered to update it.
     */
    public StateFlowLike fetchCameraState() {
        final EmojiState instance = EmojiState.getInstance();
        if (instance.currentState() == 1) {
            return new ImmediateState(true);
        }
        MutableStateFlowLike mutableStateFlow = StateFlowFactory.create(Boolean.FALSE);
        StateCallback callback = new StateCallback(mutableStateFlow, this);
        ((ReadWriteLock) instance.lock).writeLock().lock();
        try {
            // In states 1 and 2 the callback is posted to the instance's handler with the current
            // state. In any other state it is queued in callbacks for a later notification.
            if (instance.state == 1 || instance.state == 2) {
                Handler handler = instance.handler;
                byte state = instance.state;
                final List callbacks = Arrays.asList(new StateCallback[]{callback});
                handler.post(new PostedTask(callbacks, state, null));
            } else {
                instance.callbacks.add(callback);
            }
            return mutableStateFlow;
        } finally {
            ((ReadWriteLock) instance.lock).writeLock().unlock();
        }
    }

    public int getPixelStride2() {
        return ((Image.Plane) this.delegate).getPixelStride();
    }

    public int getRowStride2() {
        return ((Image.Plane) this.delegate).getRowStride();
    }

    // Shrinks the drawing size by the insets and moves the origin to (left, top).
    public void setBounds(float f, float f2, float f3, float f4) {
        // Example: a 100x50 size with insets left 10, top 5, right 20, bottom 15 becomes 70x30,
        // and the origin moves by (10, 5).
        DrawHost context = (DrawHost) this.delegate;
        Transform transform = context.getTransform();
        float width = Float.intBitsToFloat((int) (context.getSize() >> 32)) - (f3 + f);
        float height = Float.intBitsToFloat((int) (context.getSize() & 0xFFFFFFFFL)) - (f4 + f2);
        long widthBits = Float.floatToRawIntBits(width);
        // The size is packed as a long with the width's float bits in the high 32 bits and the
        // height's in the low 32 bits, the same layout getSize returns.
        long size = Float.floatToRawIntBits(height) & 0xFFFFFFFFL | widthBits << 32;
        if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0F)
                || !(Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) >= 0.0F)) {
            Require.fail("Width and height must be greater than or equal to zero");
        }
        context.setSize(size);
        transform.translate(f, f2);
    }

    public boolean onCommand(int i, int i2, Bundle bundle) {
        return false;
    }

    public boolean removeNode(LayoutNodeKey node) {
        if (!node.isAttached()) {
            Check.fail("DepthSortedSet.remove called on an unattached node");
        }
        return ((NodeSortedSet) this.delegate).remove(node);
    }

    /**
     * The pivot is packed as two floats in j (x high, y low). Translating to the pivot, rotating
     * and translating back keeps the pivot point fixed. For example, pivot (50, 20) stays at (50,
     * 20).
     */
    public void rotate(float f, long j) {
        Transform transform = ((DrawHost) this.delegate).getTransform();
        float a = Float.intBitsToFloat((int) (j >> 32));
        float b = Float.intBitsToFloat((int) (j & 0xFFFFFFFFL));
        transform.translate(a, b);
        transform.rotate(f);
        transform.translate(-a, -b);
    }

    /**
     * Same pivot technique as rotate: the scale by (f, f2) is applied around the point packed in j
     * rather than around the origin.
     */
    public void scale(float f, float f2, long j) {
        Transform transform = ((DrawHost) this.delegate).getTransform();
        float a = Float.intBitsToFloat((int) (j >> 32));
        float b = Float.intBitsToFloat((int) (j & 0xFFFFFFFFL));
        transform.translate(a, b);
        transform.scale(f, f2);
        transform.translate(-a, -b);
    }

    @Override
    public String getAlgorithmName() {
        return ((CipherEngine) this.delegate).spec.getAlgorithmName();
    }

    public void translate(float f, float f2) {
        ((DrawHost) this.delegate).getTransform().translate(f, f2);
    }

    @Override
    public void update(boolean z, CodecProfileBase codecProfileBase) {
        ((CipherEngine) this.delegate).init(z, codecProfileBase);
    }

    /**
     * Any stream exception, checked IOException included, is rethrown unchanged without being
     * wrapped, through rethrow.
     */
    public void writeByte(int i) {
        try {
            ((OutputStream) this.delegate).write(i);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Turns the engine's CipherException into the BadPaddingException the interface declares,
     * keeping the message and chaining the original as cause.
     */
    @Override
    public int doFinal(int i, byte[] bArr) throws BadPaddingException {
        try {
            return ((CipherEngine) this.delegate).doFinal(i, bArr);
        } catch (CipherException e) {
            String message = e.getMessage();
            throw ((BadPaddingException) new BadPaddingException(message).initCause(e));
        }
    }

    public void writeBytes(byte[] bArr, int i, int i2) {
        try {
            ((OutputStream) this.delegate).write(bArr, i, i2);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Forwards straight to the engine's processBytes and returns its byte count.
     */
    @Override
    public int doFinalInto(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) {
        return ((CipherEngine) this.delegate).processBytes(input, inputOffset, inputLength, output, outputOffset);
    }

    // Writes a length: short form below 128, otherwise 0x80 | byte count followed by the big-endian bytes.
    public void writeVarint32(int i) {
        // Trace for 300 (0x12C): bytes 0x2C then 0x01 are filled from the end of the buffer. Then
        // 0x82 (two value bytes, high bit set) goes in front, and 0x82 0x01 0x2C is written.
        // Values below 128, negatives included, take the single-byte path.
        try {
            OutputStream outputStream = (OutputStream) this.delegate;
            if (i < 128) {
                outputStream.write(i);
                return;
            }
            // Five bytes fit the longest case: one count byte plus four value bytes for an int.
            // The buffer is filled backwards so the output slice is contiguous.
            byte[] bArr = new byte[5];
            int i2 = 5;
            while (true) {
                int i3 = i2 - 1;
                bArr[i3] = (byte) i;
                i >>>= 8;
                if (i != 0) {
                    i2 = i3;
                } else {
                    int i4 = i3 - 1;
                    bArr[i4] = (byte) ((5 - i3) | 128);
                    outputStream.write(bArr, i4, 6 - i3);
                    return;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }


    /**
     * Each element converts itself to its primitive form and encodes into this writer, passing
     * true, in array order.
     */
    public void writeMessages(Primitive[] kUnknownValueArr) {
        for (Primitive kUnknownValue : kUnknownValueArr) {
            kUnknownValue.toPrimitive().encode(this, true);
        }
    }

    @Override
    public CipherSpec getSpec() {
        return ((CipherEngine) this.delegate).spec;
    }

    /**
     * Writes tag, length and content in that order. The total byte count equals
     * sizeWithTag(bArr.length, z).
     */
    public void writeBytesWithTag(int i, boolean z, byte[] bArr) {
        writeTag(i, z);
        writeVarint32(bArr.length);
        writeBytes(bArr, 0, bArr.length);
    }

    @Override
    public int getOutputSize(int i) {
        return ((CipherEngine) this.delegate).getOutputSize(i);
    }


    /**
     * After the optional tag, the group opens with a 0x80 length byte and is closed by two zero
     * bytes. Nested messages therefore need no precomputed length.
     */
    public void writeGroup(boolean z, int i, Primitive[] kUnknownValueArr) {
        writeTag(i, z);
        writeByte(128);
        writeMessages(kUnknownValueArr);
        writeByte(0);
        writeByte(0);
    }

    @Override
    public Object get() {
        switch (this.kind) {
            default:
                // Default kinds forward to a delegate installed by a constructor or by
                // setDelegate. A still-null delegate throws IllegalStateException.
                ValueProvider aframedelegate = (Delegate) this.delegate;
                if (aframedelegate != null) {
                    return aframedelegate.get();
                }
                throw new IllegalStateException();
            // Kind 6 builds audio settings from fixed source, format and channel values. Only the
            // two sample rates are resolved, from a 44100 Hz target against the Rational passed to
            // the audio constructor.
            case 6:
                LogUtil.debug("AudioConfigUtil", "Using default AUDIO source: 5");
                LogUtil.debug("AudioConfigUtil", "Using default AUDIO source format: 2");
                LogUtil.debug("DefAudioResolver", "Using fallback AUDIO channel count: 1");
                SampleRatePair rates = SampleRateResolver.resolve(44100, 1, 2, (Rational) this.delegate);
                int captureSampleRate = rates.captureRate;
                int encodeSampleRate = rates.encodeRate;
                LogUtil.debug("DefAudioResolver", "Using AUDIO sample rate resolved from AudioSpec: Capture sample rate: " + captureSampleRate + "Hz. Encode sample rate: " + encodeSampleRate + "Hz.");
                List defaults = AudioSpecDefaults.COMMON_VALUES;
                AudioSettingsBuilder builder = new AudioSettingsBuilder();
                // All five builder fields are first set to -1 and then each is overwritten, so
                // none keeps the -1.
                Integer unset = -1;
                builder.audioSource = unset;
                builder.captureSampleRate = unset;
                builder.encodeSampleRate = unset;
                builder.channelCount = unset;
                builder.audioFormat = unset;
                builder.audioSource = 5;
                builder.audioFormat = 2;
                builder.channelCount = 1;
                builder.captureSampleRate = captureSampleRate;
                builder.encodeSampleRate = encodeSampleRate;
                return builder.build();
        }
    }

    // Writes an identifier: tag numbers of 31 and above use the multi-byte form with 7-bit groups.
    public void writeRaw(int i, int i2) {
        // Trace for tag 200 with lead bits i: 200 & 127 = 0x48 goes last, then 0x81 carries the
        // remaining 1 with the continuation bit. The lead byte i | 31 goes in front, giving three
        // bytes. Tags 31..127 skip the loop and give two bytes.
        try {
            OutputStream outputStream = (OutputStream) this.delegate;
            if (i2 < 31) {
                outputStream.write(i | i2);
                return;
            }
            byte[] bArr = new byte[6];
            bArr[5] = (byte) (i2 & 127);
            int b2 = 5;
            while (i2 > 127) {
                i2 >>>= 7;
                b2--;
                bArr[b2] = (byte) ((i2 & 127) | 128);
            }
            int b3 = b2 - 1;
            bArr[b3] = (byte) (i | 31);
            outputStream.write(bArr, b3, 6 - b3);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public int getInputSize(int i) {
        return ((CipherEngine) this.delegate).getInputSize(i);
    }


    /**
     * The tag is a single raw byte, matching the one byte sizeWithTag counts. When z is false
     * nothing is written.
     */
    public void writeTag(int i, boolean z) {
        if (z) {
            writeByte(i);
        }
    }

    public void writeMessage(Encodable encodable) {
        encodable.encode(this, true);
    }

    public void writeMessageArray(Encodable[] encodableArr) {
        for (Encodable encodable : encodableArr) {
            encodable.encode(this, true);
        }
    }

    /**
     * Kind 0 instances are resolved feature groups holding a LinkedHashSet. Kind 25 shows its node
     * set. Every other kind uses Object's text.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return "ResolvedFeatureGroup(features=" + ((LinkedHashSet) this.delegate) + ")";
            case 25:
                return ((NodeSortedSet) this.delegate).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Any engine marked AeadMarker reports false, and all other engines report true.
     */
    @Override
    public boolean isFinal() {
        return !(((CipherEngine) this.delegate) instanceof AeadMarker);
    }

    @Override
    public Parameters getParameters() {
        return (Parameters) this.delegate;
    }

    /**
     * Every call throws, whatever the arguments.
     */
    @Override
    public void updateAad(byte[] bArr, int i, int i2) {
        throw new UnsupportedOperationException("AAD is not supported in the current mode.");
    }

    /**
     * Uses a SplitOptions built with 11 as the random source for the two-argument constructor.
     */
    public MultiDelegate(CipherSpec cipherSpec) {
        this(cipherSpec, new SplitOptions((byte) 11));
        this.kind = (byte) 7;
    }

    public MultiDelegate(CipherSpec cipherSpec, RandomSource randomSource) {
        this.kind = (byte) 7;
        this.delegate = new SecureCipher(cipherSpec, randomSource);
    }


    /**
     * The stream is wrapped in a 32768-byte buffer before the reader gets it.
     */
    public MultiDelegate(InputStream inputStream) {
        this.kind = (byte) 10;
        this.delegate = new StreamReader(new BufferedInputStream(inputStream, 32768));
    }

    /**
     * Generic constructor: stores the given object as delegate under the given kind without
     * checking that they match. Kind 0 with a LinkedHashSet of features is how resolveByPriority
     * builds resolved groups.
     */
    public MultiDelegate(Object obj, byte b) {
        this.kind = b;
        this.delegate = obj;
    }

    /**
     * Only the Rational is kept. It is the value get() resolves sample rates against, and
     * audioFormatSource is not stored.
     */
    public MultiDelegate(AudioFormatSource audioFormatSource, Rational rational) {
        this.kind = (byte) 6;
        this.delegate = rational;
    }

    // Builds one segment row per interval; mode 3 alternates between modes 1 and 2.
    public MultiDelegate(int[] iArr, float[] fArr, float[][] fArr2) {
        // Builds one row per interval between consecutive entries of fArr. Row num uses iArr[num]
        // as its mode code and pairs the points in fArr2[num] with those in fArr2[num + 1]. Each
        // row therefore needs at least fArr.length point rows and length mode codes.
        this.kind = (byte) 5;
        int length = fArr.length - 1;
        Segment[][] segmentArr = new Segment[length][];
        int b = 1;
        int i2 = 1;
        for (int num = 0; num < length; num++) {
            int i3 = iArr[num];
            if (i3 == 0) {
                b = 3;
            } else if (i3 == 1) {
                i2 = 1;
                b = i2;
            } else if (i3 == 2) {
                i2 = 2;
                b = i2;
            } else if (i3 == 3) {
                // Code 3 alternates between modes 1 and 2, starting from the last 1 or 2 used.
                // With codes [3, 3, 3] and the initial 1, rows get 2, 1, 2. Codes 0, 4 and 5 leave
                // that memory untouched, and unknown codes repeat the previous mode.
                b = i2 != 1 ? 1 : 2;
                i2 = b;
            } else if (i3 == 4) {
                b = 4;
            } else if (i3 == 5) {
                b = 5;
            }
            float[] fArr3 = fArr2[num];
            int num2 = num + 1;
            float[] fArr4 = fArr2[num2];
            float f = fArr[num];
            float f2 = fArr[num2];
            // One segment per x/y pair in the row: ceil(length / 2). A 6-float row gives 3
            // segments, each spanning times fArr[num] to fArr[num + 1].
            Segment[] segmentArr2 = new Segment[((fArr3.length / 2) + (fArr3.length % 2))];
            for (int i = 0; i < segmentArr2.length; i++) {
                int i4 = i * 2;
                segmentArr2[i] = new Segment(b, f, f2, fArr3[i4], fArr3[i4 + 1], fArr4[i4], fArr4[i4 + 1]);
            }
            segmentArr[num] = segmentArr2;
        }
        this.delegate = segmentArr;
    }

    /**
     * Leaves delegate null, so setDelegate can install one later.
     */
    public MultiDelegate(byte b, boolean z) {
        this.kind = b;
    }

    /**
     * The unchecked cast to an erased T lets a checked Throwable escape without being declared.
     * Callers write "throw rethrow(th)" only so the compiler sees the method end; this method
     * itself always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

}
