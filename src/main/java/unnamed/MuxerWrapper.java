/*
 * Packs several unrelated roles into one object, and the kind byte decides what target, state and
 * count mean. For muxing, kind 5 drives a MuxerSession and the other kinds drive an android
 * MediaMuxer held in target, with state holding a lifecycle value. setCaptureFps,
 * setOrientationHint and addTrack need CONFIGURED; start moves CONFIGURED to STARTED;
 * writeSampleData needs STARTED; stop moves STARTED to STOPPED; release works from any state. Kind
 * 7 keeps an ObjectList of contiguous Segments, which appendSegment grows and which findSegment
 * and the kind-8 constructor search. Other methods treat target as a packed long[] of three-word
 * sample entries, as a WeakHashMap paired with a ring buffer, or as an IndexMap from keys to
 * positions.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.MotionEvent;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.WeakHashMap;

public final class MuxerWrapper
    extends Source {

    /**
     * Selects the role that the shared fields play. In the muxer methods, 5 chooses the
     * MuxerSession path and any other value chooses the MediaMuxer path.
     */
    public final byte kind;
    /**
     * Primary object for the role: a MediaMuxer or MuxerSession, an ObjectList of Segments, an
     * IndexMap, a WeakHashMap, a packed long[] of samples, or a mime-type String.
     */
    public Object target;
    /**
     * Companion value for the role: a lifecycle enum for muxers, the last found Segment, the ring
     * buffer, the key snapshot array, a long[] the same length as target, or an AudioConfig.
     */
    public Object state;
    /**
     * Integer for the role: capture fps, total segment size, next ring slot, used length of the
     * packed array, first snapshot position, or profile.
     */
    public int count;
    /**
     * Snapshots the keys for positions keys.first through keys.last of holder.intervals. state
     * receives the keys indexed by offset from first, count keeps first, and target maps each key
     * back to its absolute position.
     */
    public MuxerWrapper(
        KeyParams keys,
        MuxerHolder holder
    ) {

        kind = 8;

        MuxerWrapper source = holder.intervals;

        int from = keys.first;

        if (from < 0) {
            ThrowHelper.throwIllegalState("negative nearestRange.first");
        }

        // Clips the upper bound to the last valid position, so first 3, last 10 and a size of 6
        // give to = 5.
        int to = Integer.min(
            keys.last,
            source.count - 1
        );

        // An empty window or one entirely past the end yields the shared empty map, an empty array
        // and a count of 0.
        if (to < from) {

            var empty =
                EmptyListHolder.EMPTY_LIST;

            target = empty;

            state = new Object[0];

            count = 0;

            return;
        }

        // The range is inclusive, so positions 3 to 5 give size 3.
        int size = to - from + 1;

        var out =
            new Object[size];

        state = out;

        count = from;

        IndexMap map =
            new IndexMap(size);

        ObjectList list =
            (ObjectList) source.target;

        if (from < 0 ||
            from >= source.count) {

            ThrowHelper.throwIndexOutOfBounds(
                "Index " +
                    from +
                    ", size " +
                    source.count
            );
        }

        if (to < 0 ||
            to >= source.count) {

            ThrowHelper.throwIndexOutOfBounds(
                "Index " +
                    to +
                    ", size " +
                    source.count
            );
        }

        if (to < from) {

            ThrowHelper
                .throwIllegalArgument(
                    "toIndex (" +
                        to +
                        ") should be not smaller than fromIndex (" +
                        from +
                        ")"
                );
        }

        // Starts at the segment that contains from, then moves through consecutive segments while
        // their start is still at or below to.
        int index = FieldElement.indexOfSegment(
            from,
            list
        );

        int segmentStart =
            ((Segment) list.elements[index]).start;

        // walk the segments that overlap [from, to]
        while (segmentStart <= to) {

            Segment r =
                (Segment) list.elements[index];

            KeyProvider provider =
                (KeyProvider) r.item.content;

            int start = r.start;

            // Narrows to the part of this segment inside the window. A segment starting at 4 with
            // size 3 covers 4 to 6, so with from 3 and to 5 the loop runs i = 4 to 5.
            int end = Integer.min(
                to,
                r.size + start - 1
            );

            int i = Integer.max(
                from,
                start
            );

            if (i <= end) {

                for (
                    ;
                    ;
                    i++
                ) {

                    Object value;

                    // When there is no provider or its key is null, an IndexedValue of the
                    // absolute position is used instead. The provider itself is asked with the
                    // offset inside the segment.
                    if (provider == null ||
                        (value = provider.getKey(i - start)) == null) {

                        value =
                            new IndexedValue(i);
                    }

                    map.put(
                        i,
                        value
                    );

                    // Slots are relative to from, so position from lands in slot 0.
                    out[i - from] =
                        value;

                    if (i == end) {
                        break;
                    }
                }
            }

            // The next segment's start is this start plus the size, which matches the contiguous
            // layout that appendSegment produces.
            segmentStart += r.size;

            index++;
        }

        target = map;
    }

    /**
     * Returns prefix as a 4-byte int, then hash, then extra. A zero prefix adds no bytes, so a
     * 32-byte hash and 16-byte extra give 48 bytes, or 52 with a prefix.
     */
    public static byte[] concatWithOptionalPrefix(
        int prefix,
        byte[] hash,
        byte[] extra
    ) {

        int length = hash.length;

        int prefixLen =
            prefix != 0 ? 4 : 0;

        byte[] result =
            new byte[
                length + extra.length +
                    prefixLen
                ];

        if (prefix != 0) {

            ByteEncoding.putInt(
                result,
                prefix,
                0
            );
        }

        System.arraycopy(
            hash,
            0,
            result,
            prefixLen,
            length
        );

        int offset =
            prefixLen + hash.length;

        System.arraycopy(
            extra,
            0,
            result,
            offset,
            extra.length
        );

        return result;
    }

    /**
     * Forwards to addSample with idx -1, so byteOffset becomes the entry's own id and
     * sampleInterval its parent id. Flag bit 0x20 swaps the parent id for -1, which makes
     * addSample skip the parent link.
     */
    public static void addSegmentWithDefaults(
        MuxerWrapper config,
        int byteOffset,
        int sampleCount,
        int maxSampleSize,
        int totalSampleBytes,
        int byteInterval,
        int sampleInterval,
        boolean context,
        boolean forceClose,
        boolean fastStart,
        int flags
    ) {

        int sampleSize =
            (flags & 0x20) != 0
                ? -1
                : sampleInterval;

        config.addSample(
            byteOffset,
            sampleCount,
            maxSampleSize,
            totalSampleBytes,
            byteInterval,
            sampleSize,
            context,
            forceClose,
            fastStart,
            -1
        );
    }

    /**
     * Builds a kind-11 holder of two byte arrays and an id. When first is given, its length must
     * be 2*version (id 0) or 4+2*version, where the leading 4 bytes become the id; version 32
     * accepts 64 or 68 bytes. Without first, second and update are length-checked against version
     * and algorithmId becomes the id.
     */
    public static MuxerWrapper fromKeyBytes(
        int version,
        int algorithmId,
        byte[] first,
        byte[] second,
        byte[] update
    ) {

        if (first != null) {

            Object obj;

            int size =
                first.length;

            if (size == 2 * version) {

                byte[] firstPart =
                    Bits.slice(
                        first,
                        0,
                        version
                    );

                byte[] secondPart =
                    Bits.slice(
                        first,
                        version,
                        2 * version
                    );

                obj = new MuxerWrapper(
                    (byte) 11,
                    0,
                    firstPart, secondPart
                );

            } else if (first.length ==
                version + 4 +
                    version) {

                int keyId =
                    ByteEncoding
                        .getInt(
                            0,
                            first
                        );

                byte[] firstPart =
                    Bits.slice(
                        first,
                        4,
                        4 + version
                    );

                byte[] secondPart =
                    Bits.slice(
                        first,
                        4 + version,
                        4 + version + version
                    );

                obj = new MuxerWrapper(
                    (byte) 11,
                    keyId,
                    firstPart,
                    secondPart
                );

            } else {

                // Any other length is reported through failArgument. If that call returns, the
                // method returns null.
                Preconditions.failArgument(
                    "public key has wrong size"
                );

                obj = null;
            }

            if (obj == null) {
                return null;
            }

            return (MuxerWrapper) obj;

        } else {
            return new MuxerWrapper(
                (byte) 11,
                algorithmId,
                TextRangeUtils.checkLength(
                    second,
                    "root",
                    version
                ),
                TextRangeUtils.checkLength(
                    update,
                    "publicSeed",
                    version
                )
            );
        }
    }

    /**
     * Records value in the weak map and stores it in the ring slot at count, wrapping modulo the
     * buffer length, so with 8 slots the ninth call overwrites slot 0. The ring holds strong
     * references, so the most recent values stay in the weak map. Synchronization keeps the map
     * put and the slot advance together.
     */
    public synchronized void recordInteger(
        BigInteger value
    ) {

        var map =
            (WeakHashMap<BigInteger, Boolean>) target;

        map.put(
            value,
            Boolean.TRUE
        );

        BigInteger[] buffer =
            (BigInteger[]) state;

        int index = count;

        buffer[index] = value;

        count =
            (index + 1) %
                buffer.length;
    }

    public MuxerWrapper(byte kind, int index, Object target, Object state) {
        this.kind = kind;
        this.count = index;
        this.target = target;
        this.state = state;
    }

    /**
     * Appends a segment that starts at the current total and grows the total by size. Zero sizes
     * add nothing, so each stored segment covers at least one position. From an empty list, sizes
     * 3 then 2 give starts 0 and 3.
     */
    public void appendSegment(
        int size,
        Closeable closeable
    ) {
        if (size < 0) {
            ThrowHelper.throwIllegalArgument("size should be >=0");
        }

        if (size == 0) return;

        Segment s = new Segment(
            count,
            size,
            closeable
        );

        count += size;

        ((ObjectList) target).add(s);
    }

    public int addTrack(MediaFormat format)
            throws MuxerException {

        switch (kind) {
            case 5: {
                if (state == SessionState.CONFIGURED) {
                    String mime = format.getString("mime");
                    boolean isVideo = mime != null && IntParser.startsWith(mime, "video/", false);
                    if (isVideo) {
                        // On the session path a positive stored fps is set as capture-rate on
                        // video formats. The default 0 leaves the format unchanged.
                        int captureFps = count;
                        if (captureFps > 0) {
                            format.setInteger("capture-rate", captureFps);
                        }
                    }
                    // The session adds the track through a DispatchTask, and its result is read as
                    // the track index. Any exception becomes a MuxerException.
                    DispatchTask task = new DispatchTask(this, format, (byte) 5);
                    Object result;
                    try {
                        result = task.invoke();
                    } catch (Exception e) {
                        throw new MuxerException("MediaMuxer operation failed", e);
                    }
                    return ((Number) result).intValue();
                } else {
                    // A wrong state is reported through failStateObject; 0 is returned only if
                    // that call returns.
                    Preconditions.failStateObject(state, "Muxer is not configured. Current state: ");
                    return 0;
                }
            }

            default: {
                if (state == MuxerState.CONFIGURED) {
                    String mime = format.getString("mime");
                    boolean isVideo = mime != null && IntParser.startsWith(mime, "video/", false);
                    if (isVideo) {
                        int captureFps = count;
                        if (captureFps > 0) {
                            // The MediaMuxer path marks time-lapse instead and passes the fps as
                            // time-lapse-fps.
                            format.setInteger("time-lapse-enable", 1);
                            format.setInteger("time-lapse-fps", captureFps);
                        }
                    }
                    try {
                        MediaMuxer muxer = (MediaMuxer) target;
                        // getClass throws NullPointerException when target is null, and the catch
                        // wraps that in MuxerException as well.
                        muxer.getClass();
                        return muxer.addTrack(format);
                    } catch (Exception e) {
                        throw new MuxerException("MediaMuxer operation failed", e);
                    }
                } else {
                    Preconditions.failStateObject(state, "Muxer is not configured. Current state: ");
                    return 0;
                }
            }
        }
    }

    /**
     * Returns the segment that holds offset. It checks the segment cached in state from the
     * previous lookup first, so repeated nearby lookups skip the search; a cached segment starting
     * at 4 with size 3 answers offsets 4 to 6.
     */
    public Segment findSegment(int offset) {

        if (offset < 0 || offset >= count) {
            ThrowHelper.throwIndexOutOfBounds(
                    "Index " + offset + ", size " + count
            );
        }

        Segment cached = (Segment) state;

        if (cached != null) {
            int start = cached.start;
            if (offset < start + cached.size && offset >= start) {
                return cached;
            }
        }

        ObjectList list = (ObjectList) target;

        // The found segment replaces the cache for the next call.
        int index = FieldElement.indexOfSegment(offset, list);

        Segment result =
                (Segment) list.elements[index];

        state = result;
        return result;
    }

    /**
     * findIndex gives a slot in the map, and values at that slot holds the position. A negative
     * slot means obj is absent, and -1 is returned.
     */
    public int indexOfObject(Object obj) {

        var map = (IndexMap) target;

        int index = map.findIndex(obj);

        return (index >= 0) ? map.values[index] : -1;
    }

    public void addSample(
        int low,
        int high,
        int speedHint,
        int countByte,
        int nativeHi,
        int offset,
        boolean a, boolean b,
        boolean c,
        int idx
    ) {

        // Each sample is three longs appended at count. Growth keeps state the same length as
        // target, because shiftTimestamps uses state as its stack.
        long[] arr = (long[]) target;

        int start = count;

        count += 3;

        // Grows to double the length or to the needed length, whichever is larger; a length of 6
        // with count reaching 6 grows to 12.
        if (arr.length <= count) {

            int newSize = Integer.max(
                    arr.length * 2,
                    count
            );

            arr = Arrays.copyOf(arr, newSize);

            target = arr;

            state = Arrays.copyOf((long[]) state, newSize);
        }

        // high fills the upper 32 bits and speedHint the lower. The 0xFFFFFFFFL mask stops a
        // negative low half from sign-extending over the upper half.
        long part1 =
                ((long) high << 32) |
                        (speedHint & 0xFFFFFFFFL);

        arr[start] = part1;

        long part2 =
                ((long) countByte << 32) |
                        (nativeHi & 0xFFFFFFFFL);

        arr[start + 1] = part2;

        int clamped = Integer.min(0, 1023);

        int offsetMasked = offset & 0x1FFFFFF;

        // flag bits 61-63, distance in bits 50-59, parent id in bits 25-49, own id in bits 0-24
        long flags =
                ((long) (c ? 1 : 0) << 63)
                        | ((long) (b ? 1 : 0) << 62)
                        | ((long) (a ? 1 : 0) << 61)
                        | 0x1000000000000000L
                        | ((long) clamped << 50)
                        | ((long) offsetMasked << 25)
                        | (low & 0x1FFFFFFL);

        // A new entry starts with distance 0 and bit 60 set. Its distance is filled in later, when
        // a child links to it.
        arr[start + 2] = flags;

        // A negative parent id means no parent link is made.
        if (offset < 0) {
            return;
        }

        // -1 starts the backward search at the entry just before this one.
        if (idx == -1) {
            idx = start - 3;
        }

        // find the parent entry and store the distance to this entry
        while (idx >= 0) {

            long value = arr[idx + 2];

            // Walks back three longs at a time to the nearest earlier entry whose own id equals
            // this entry's parent id.
            if ((value & 0x1FFFFFFL) == offsetMasked) {

                int distance =
                        (start - idx) / 3;

                int encoded = PacketFlags.mask;

                // Stores how many entries ahead this child is, capped at 1023; a parent at 3 and a
                // child at 15 give 4. The mask clears bits 50 to 59 first. Each later child
                // overwrites the value, so it ends as the distance to the last child, which
                // shiftTimestamps uses as its scan limit.
                arr[idx + 2] =
                        ((long) Integer.min(distance, 1023) << 50)
                                | (value & 0xF003FFFFFFFFFFFFL);

                return;
            }

            idx -= 3;
        }
    }

    /**
     * Builds the fallback audio encoder config. The bitrate comes from scaleBitrate with a base of
     * 156000 at 2 channels and 48000 Hz, the mime type comes from target, the profile from count,
     * and channels, rate and source from the AudioConfig in state.
     */
    @Override
    public Object get() {

        AudioConfig cfg =
                (AudioConfig) state;

        Objects2.debug(
                "AudioEncCfgDefaultRslvr",
                "Using fallback AUDIO bitrate"
        );

        int channels = cfg.channelCount;
        int sampleRate = cfg.sampleRate;

        int bitrate =
                Closer2.scaleBitrate(
                        156000,
                        channels,
                        2,
                        sampleRate,
                        48000
                );

        ConfigBuilder builder =
                new ConfigBuilder();

        builder.profile = -1;
        builder.mimeType = (String) target;
        builder.profile = count;
        builder.inputTimebase =
                ClockSource.UPTIME;

        builder.channelCount = channels;
        builder.audioSource = cfg.audioSource;
        builder.sampleRate = sampleRate;
        builder.bitrate = bitrate;

        return builder.build();
    }

    /**
     * Once state is RELEASED, further calls do nothing. Close and release failures are swallowed,
     * so the object ends RELEASED with target cleared whatever happens.
     */
    public void release() {

        switch (kind) {

            case 5: {

                if (state != SessionState.RELEASED) {
                    try {
                        MuxerSession session = (MuxerSession) target;
                        // A session that stop has already closed is not closed again.
                        if (session != null && !session.closed) {
                            session.close();
                        }
                    } catch (Throwable ignored) {
                    }

                    target = null;
                    state = SessionState.RELEASED;
                }
                break;
            }

            default: {

                if (state != MuxerState.RELEASED) {
                    try {
                        MediaMuxer muxer = (MediaMuxer) target;
                        if (muxer != null) {
                            muxer.release();
                        }
                    } catch (Throwable ignored) {
                    }

                    target = null;
                    state = MuxerState.RELEASED;
                }
                break;
            }
        }
    }

    /**
     * Works only while CONFIGURED and keeps a positive fps in count. addTrack reads count when the
     * track is added, so this must come before the video track.
     */
    public void setCaptureFps(int fps) {

        switch (kind) {

            case 5: {

                if (state == SessionState.CONFIGURED) {

                    if (fps > 0) {
                        count = fps;
                    } else {
                        Preconditions.failArgument(
                                "captureFps must be positive"
                        );
                    }

                } else {
                    Preconditions.failStateObject(
                            state,
                            "Muxer is not configured. Current state: "
                    );
                }
                break;
            }

            default: {

                if (state == MuxerState.CONFIGURED) {

                    if (fps > 0) {
                        count = fps;
                    } else {
                        Preconditions.failArgument(
                                "captureFps must be positive"
                        );
                    }

                } else {
                    Preconditions.failStateObject(
                            state,
                            "Muxer is not configured. Current state: "
                    );
                }
                break;
            }
        }
    }

    public void setOrientationHint(int degrees) {

        switch (kind) {

            case 5: {

                if (state == SessionState.CONFIGURED) {

                    MuxerSession session =
                            (MuxerSession) target;

                    // The session path refuses a hint once the session has started, and queues it
                    // as an OrientationHint event rather than applying it at once.
                    Checks.checkState(!session.started);

                    ((EventQueue) session.events)
                            .enqueue(new OrientationHint(degrees));

                } else {
                    Preconditions.failStateObject(
                            state,
                            "Muxer is not configured. Current state: "
                    );
                }
                break;
            }

            default: {

                if (state == MuxerState.CONFIGURED) {

                    MediaMuxer muxer =
                            (MediaMuxer) target;

                    muxer.setOrientationHint(
                            degrees
                    );

                } else {
                    Preconditions.failStateObject(
                            state,
                            "Muxer is not configured. Current state: "
                    );
                }
                break;
            }
        }
    }

    /**
     * Calling start while already STARTED returns quietly, and any state other than CONFIGURED is
     * reported. The session path only sets the session's started flag after checking that it is
     * neither started nor closed.
     */
    public void start()
            throws MuxerException {

        switch (kind) {

            case 5: {

                if (state != SessionState.STARTED) {

                    if (state == SessionState.CONFIGURED) {

                        try {
                            MuxerSession session =
                                    (MuxerSession) target;

                            Checks.checkState(!session.started);
                            Checks.checkState(!session.closed);
                            session.started = true;
                        } catch (Exception e) {
                            throw new MuxerException(
                                    "MediaMuxer operation failed",
                                    e
                            );
                        }

                        // state changes only after the underlying start succeeds, so a failure
                        // leaves it CONFIGURED.
                        state = SessionState.STARTED;

                    } else {
                        Preconditions.failStateObject(
                                state,
                                "Muxer is not configured. Current state: "
                        );
                    }
                }
                break;
            }

            default: {

                if (state != MuxerState.STARTED) {

                    if (state == MuxerState.CONFIGURED) {

                        try {
                            MediaMuxer muxer =
                                    (MediaMuxer) target;

                            muxer.start();

                        } catch (Exception e) {
                            throw new MuxerException(
                                    "MediaMuxer operation failed",
                                    e
                            );
                        }

                        state = MuxerState.STARTED;

                    } else {
                        Preconditions.failStateObject(
                                state,
                                "Muxer is not configured. Current state: "
                        );
                    }
                }
                break;
            }
        }
    }

    /**
     * Calling stop while already STOPPED does nothing, and only STARTED may stop. The finally
     * block marks STOPPED even when stopping throws, so a failing stop is not attempted twice.
     */
    public void stop()
            throws MuxerException {

        switch (kind) {

            case 5: {

                if (state != SessionState.STOPPED) {

                    if (state == SessionState.STARTED) {

                        try {
                            MuxerSession session =
                                    (MuxerSession) target;

                            Checks.checkState(session.started);
                            session.close();

                        } catch (Exception e) {
                            throw new MuxerException(
                                    "MediaMuxer operation failed",
                                    e
                            );
                        } finally {
                            state = SessionState.STOPPED;
                        }

                    } else {
                        Preconditions.failStateObject(
                                state,
                                "Muxer is not started. Current state: "
                        );
                    }
                }
                break;
            }

            default: {

                if (state != MuxerState.STOPPED) {

                    if (state == MuxerState.STARTED) {

                        try {
                            ((MediaMuxer) target)
                                    .stop();

                        } catch (Exception e) {
                            throw new MuxerException(
                                    "MediaMuxer operation failed",
                                    e
                            );
                        } finally {
                            state = MuxerState.STOPPED;
                        }

                    } else {
                        Preconditions.failStateObject(
                                state,
                                "Muxer is not started. Current state: "
                        );
                    }
                }
                break;
            }
        }
    }

    /**
     * Finds the first written entry whose own id equals the low 25 bits of index. The 0x6FFF...
     * mask clears bits 60 and 63 before the new value is set. An unknown id changes nothing.
     */
    public void setKeyFrame(
        int index,
        boolean value
    ) {

        int id = index & 0x1FFFFFF;

        long[] array = (long[]) target;

        int limit = count;

        // Stopping at count skips unwritten space, and stopping before length - 2 keeps i + 2
        // inside the array.
        for (
            int i = 0;
            i < array.length - 2 &&
                i < limit;
            i += 3
        ) {

            long v = array[i + 2];

            if ((v & 0x1FFFFFFL) != id) {
                continue;
            }

            // sets or clears bits 60 and 63 together
            long flags =
                ((value ? 1L : 0L) << 60)
                    | ((value ? 1L : 0L) << 63);

            array[i + 2] =
                (v & 0x6FFFFFFFFFFFFFFFL)
                    | flags;

            return;
        }
    }

    /**
     * Adds the deltas to every descendant of root in the sample tree. root packs an id in its low
     * 25 bits, a scan start in bits 25 to 49 and a distance hint in bits 50 to 59, in the same
     * layout as a stored entry. state serves as the stack of pending subtrees.
     */
    public void shiftTimestamps(
        int highDelta,
        int lowDelta,
        long root
    ) {

        long[] packed =
            (long[]) target;

        long[] stack =
            (long[]) state;

        stack[0] = root;

        int end = 1;

        // depth-first walk over the entries whose parent id matches
        while (end > 0) {

            int id =
                (int) stack[--end]
                    & 0x1FFFFFF;

            long entry =
                stack[end];

            int start =
                (int) (entry >> 25)
                    & 0x1FFFFFF;

            int childHint =
                (int) (entry >> 50)
                    & 0x3FF;

            // A hint of 1023 means the distance was capped, so the scan runs to count. Otherwise
            // it ends just past the last child: a parent at 3 gives start 6, and a hint of 2 gives
            // limit 12, which covers the child at 9.
            int limit =
                childHint == 1023
                    ? count
                    : childHint * 3
                        + start;

            if (start < 0) {
                break;
            }

            for (
                int i = start;
                i < packed.length - 2 &&
                    i < limit;
                i += 3
            ) {

                long v =
                    packed[i + 2];

                if (((int) (v >> 25)
                    & 0x1FFFFFF)
                    != id) {
                    continue;
                }

                long s0 =
                    packed[i];
                long s1 =
                    packed[i + 1];

                // Adds highDelta to each upper half and lowDelta to each lower half in int
                // arithmetic, so an overflow wraps inside its half. (100, 200) with deltas 10 and
                // 5 becomes (110, 205).
                packed[i] =
                    ((long) ((int) (s0 >> 32)
                        + highDelta) << 32)
                        | ((int) s0
                        + lowDelta & 0xFFFFFFFFL);

                packed[i + 1] =
                    ((long) (
                        (int) (s1 >> 32)
                            + highDelta)
                        << 32)
                        | ((int) s1
                        + lowDelta
                        & 0xFFFFFFFFL);

                // Copies bit 63 into bit 60. The OR leaves an already-set bit 60 set.
                packed[i + 2] =
                    ((v >> 63 & 1L) << 60)
                        | v;

                int n =
                    (int) (v >> 50)
                        & 0x3FF;

                // Only entries with linked children are pushed. Their scan start is rewritten to
                // the entry after them, while their own id and hint are kept, so the popped id
                // finds their children.
                if (n <= 0) {
                    continue;
                }

                int encoded =
                    PacketFlags.mask;

                stack[end++] =
                    (v & ~0x3FFFFFE000000L)
                        | ((long) ((i + 3) & 0x1FFFFFF)
                        << 25);
            }
        }
    }

    /**
     * Hands the visitor the four 32-bit halves of the first entry whose own id matches, upper half
     * of each word first; a first word of (110<<32)|205 gives 110 then 205. An unknown id makes no
     * call.
     */
    public void visitSample(
        int index,
        SampleVisitor visitor
    ) {

        int id =
            index & 0x1FFFFFF;

        long[] packed =
            (long[]) target;

        int limit =
            count;

        for (
            int i = 0;
            i < packed.length - 2
                && i < limit;
            i += 3
        ) {

            if ((packed[i + 2]
                & 0x1FFFFFFL)
                != id) {
                continue;
            }

            long s0 = packed[i];
            long s1 = packed[i + 1];

            visitor.visit(
                (int) (s0 >> 32),
                (int) s0,
                (int) (s1 >> 32),
                (int) s1
            );

            return;
        }
    }

    /**
     * Kind 7 starts an empty segment list backed by a 16-element array. Any other kind sets up the
     * weak map with an 8-slot ring for recordInteger.
     */
    public MuxerWrapper(byte kind) {
        this.kind = kind;
        switch(kind) {
            case 7:
                target = new ObjectList(new Segment[16]);
                break;
            default:
                target = new WeakHashMap<BigInteger, Boolean>();
                state = new BigInteger[8];
                count = 0;
                break;
        }
    }
    /**
     * getClass null-checks both arguments before the state check. The session path passes the
     * sample to a SampleWriter, and the MediaMuxer path writes it directly. Both paths need
     * STARTED and wrap failures in MuxerException.
     */
    public void writeSampleData(
        int trackIndex,
        ByteBuffer byteBuffer,
        MediaCodec.BufferInfo bufferInfo
    ) throws MuxerException {

        switch (kind) {
            case 5: {
                byteBuffer.getClass();
                bufferInfo.getClass();

                if (state == SessionState.STARTED) {

                    SampleWriter entry =
                        new SampleWriter(
                            this,
                            trackIndex,
                            byteBuffer,
                            bufferInfo
                        );

                    try {
                        entry.write();
                    } catch (Exception e) {
                        throw new MuxerException(
                            "MediaMuxer operation failed",
                            e
                        );
                    }

                    return;
                }

                Preconditions.failStateObject(
                    state,
                    "Muxer is not started. Current state: "
                );
                return;
            }

            default: {
                byteBuffer.getClass();
                bufferInfo.getClass();

                if (state == MuxerState.STARTED) {

                    try {
                        MediaMuxer muxer =
                            (MediaMuxer) target;

                        muxer.writeSampleData(
                            trackIndex,
                            byteBuffer,
                            bufferInfo
                        );

                    } catch (Exception e) {
                        throw new MuxerException(
                            "MediaMuxer operation failed",
                            e
                        );
                    }

                    return;
                }

                Preconditions.failStateObject(
                    state,
                    "Muxer is not started. Current state: "
                );
                return;
            }
        }
    }

    public MuxerWrapper(byte kind, boolean initFlag) {
        this.kind = kind;
    }

    /**
     * Sets up the audio fallback role that get reads: the mime type in target, the profile in
     * count and the AudioConfig in state.
     */
    public MuxerWrapper(String name, int value, EventHolder h, AudioConfig config) {
        this.kind = 1;
        target = name;
        count = value;
        state = config;
    }

    /**
     * Kind 3 only stores the delegate in target.
     */
    public MuxerWrapper(Delegate delegate) {
        this.kind = 3;
        target = delegate;
    }

    /**
     * Kind 0 keeps the change list, an int and the motion event. An empty list goes to
     * failArgument, and throw null stops construction even if that call returns.
     */
    public MuxerWrapper(ArrayList b, int value, MotionEvent event) {
        this.kind = 0;
        target = b;
        count = value;
        state = event;
        if (b.isEmpty()) {
            Preconditions.failArgument("changes cannot be empty");
            throw null;
        }
    }
}
