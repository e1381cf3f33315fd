/*
 * Static helpers with no state of their own, in four groups. The first is a multi-value map in
 * u52, where a key holds either one value or a v52 set of values; insertEntry, removeEntry and
 * removeByValue rely on u52's parallel arrays b (keys) and c (values) sharing slot indexes. The
 * second turns many key-parameter classes into a pn2, chosen by runtime type. The third finds line
 * bounds and measures text with span awareness. The fourth checks three credential fields and
 * writes them after a header and length prefixes.
 */
package unnamed;

import android.graphics.Rect;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.KeyEvent;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class MiscUtils {
    public static final float DEFAULT_SIZE = 64.0f;

    /**
     * Adds value under key without discarding earlier values. An absent key stores value directly.
     * A key holding one value gets a v52 holding both, unless the new value is that same object
     * (identity, not equals). A key already holding a v52 has value added to it. Inserting one
     * object twice under a key therefore leaves a single plain value.
     */
    public static final void insertEntry(u52 map, Object key, Object value) {
        Object existing;
        Object newValue;
        // f returns the slot of a present key, or the bitwise complement of the slot to fill when
        // the key is absent; for example -6 means slot 5.
        int index = map.f(key);
        boolean absent = index < 0;
        if (absent) {
            existing = null;
        } else {
            existing = map.c[index];
        }
        if (existing != null) {
            if (existing instanceof v52) {
                ((v52)existing).a(value);
                newValue = existing;
            } else {
                newValue = existing;
                // Identity comparison: an equal but distinct object still turns the entry into a
                // v52 of two values.
                if (existing != value) {
                    v52 set = new v52();
                    set.a(existing);
                    set.a(value);
                    newValue = set;
                }
            }
        } else {
            newValue = value;
        }
        if (absent) {
            // ~index undoes the complement from f, so the key and its value land in the same slot
            // of b and c.
            map.b[index = ~index] = key;
            map.c[index] = newValue;
            return;
        }
        map.c[index] = newValue;
    }

    public static u52 createMap() {
        long[] emptyGroup = wz2.a;
        return new u52();
    }

    /**
     * Tests the key's runtime class in a fixed order, and the first match wins. Most branches look
     * up the OID for the key's parameter set in a bw3 map, wrap it in a j7, wrap the bytes from
     * qs3.p in an oj0 and pass attributes through. A class matching no branch reaches wy3.b, after
     * which null is returned.
     */
    public static pn2 toPrivateKeyInfo(ki key, org.bouncycastle.asn1.ASN1Set attributes) {
        // The first two branches build their j7 from a fixed OID and pass null instead of
        // attributes, so any supplied attributes are dropped for these types.
        if (key instanceof sx2) {
            sx2 keyParams = (sx2)key;
            h0 oid = qg2.a;
            j7 digestId = bw3.a(keyParams.Y);
            lx2 params = new lx2(digestId);
            j7 algId = new j7(oid, params);
            byte[] keyData = qs3.p(keyParams.Z);
            oj0 privKey = new oj0(keyData);
            return new pn2(algId, privKey, null, null);
        }
        if (key instanceof w62) {
            w62 keyParams = (w62)key;
            h0 oid = qg2.b;
            j7 algId = new j7(oid);
            short[] values = keyParams.Y;
            short[] copy;
            if (values == null) {
                copy = null;
            } else {
                copy = (short[])values.clone();
            }
            // Each short becomes two bytes, low byte first: 0x1234 gives 0x34 then 0x12, so n
            // shorts give 2n bytes.
            byte[] buf = new byte[copy.length * 2];
            for (int index = 0; index != copy.length; index++) {
                short s = copy[index];
                int pos = index * 2;
                buf[pos] = (byte)s;
                buf[pos + 1] = (byte)(s >>> 8);
            }
            oj0 privKey = new oj0(buf);
            return new pn2(algId, privKey, null, null);
        }
        if (key instanceof qx2) {
            qx2 keyParams = (qx2)key;
            yd1 state = keyParams.I0;
            byte[] second = state.b;
            byte[] first = state.a;
            px2 paramSet = (px2)keyParams.Y;
            h0 oid = (h0)bw3.e.get(paramSet);
            j7 algId = new j7(oid);
            // The four arrays go in the order seeds.a, seeds.b, state.a, state.b. state.a and
            // state.b also form the public-key bytes given as the last pn2 argument.
            byte[][] parts = new byte[4][];
            yd1 seeds = keyParams.Z;
            parts[0] = seeds.a;
            parts[1] = seeds.b;
            parts[2] = first;
            parts[3] = second;
            byte[] encoded = qs3.u(parts);
            oj0 privKey = new oj0(encoded);
            byte[] publicKey = qs3.s(first, second);
            return new pn2(algId, privKey, attributes, publicKey);
        }
        if (key instanceof kw2) {
            kw2 keyParams = (kw2)key;
            byte[] keyData = qs3.p(keyParams.Z);
            jw2 paramSet = (jw2)keyParams.Y;
            h0 oid = (h0)bw3.c.get(paramSet);
            j7 algId = new j7(oid);
            oj0 privKey = new oj0(keyData);
            return new pn2(algId, privKey, attributes, null);
        }
        if (key instanceof m72) {
            m72 keyParams = (m72)key;
            byte[] keyData = qs3.p(keyParams.Z);
            h72 paramSet = (h72)keyParams.Y;
            h0 oid = (h0)bw3.g.get(paramSet);
            j7 algId = new j7(oid);
            oj0 privKey = new oj0(keyData);
            return new pn2(algId, privKey, attributes, null);
        }
        if (key instanceof c11) {
            c11 keyParams = (c11)key;
            a11 paramSet = (a11)keyParams.Y;
            h0 oid = (h0)bw3.i_2.get(paramSet);
            j7 algId = new j7(oid);
            byte[] encoded = keyParams.a();
            d11 publicPart = new d11(encoded);
            byte[] first = qs3.p(keyParams.I0);
            byte[] second = qs3.p(keyParams.J0);
            byte[] third = qs3.p(keyParams.K0);
            // Unlike the other branches, this one fills a b11 field by field, with X set to 0 and
            // the d11 built from keyParams.a() in J0.
            b11 privKey = new b11();
            privKey.X = 0;
            privKey.Y = first;
            privKey.Z = second;
            privKey.I0 = third;
            privKey.J0 = publicPart;
            return new pn2(algId, privKey, attributes, null);
        }
        if (key instanceof f72) {
            f72 keyParams = (f72)key;
            // The four values enter w in this order, each as an oj0, and the resulting rj0 is the
            // private key.
            w vector = new w();
            byte[] first = qs3.p(keyParams.Z);
            vector.a(new oj0(first));
            byte[] second = qs3.p(keyParams.I0);
            vector.a(new oj0(second));
            byte[] third = qs3.p(keyParams.J0);
            vector.a(new oj0(third));
            byte[] fourth = qs3.p(keyParams.K0);
            vector.a(new oj0(fourth));
            e72 paramSet = (e72)keyParams.Y;
            h0 oid = (h0)bw3.k.get(paramSet);
            j7 algId = new j7(oid);
            rj0 privKey = new rj0(vector);
            privKey.Z = -1;
            return new pn2(algId, privKey, attributes, null);
        }
        if (key instanceof jx2) {
            jx2 keyParams = (jx2)key;
            w vector = new w();
            byte[] first = qs3.p(keyParams.Z);
            vector.a(new oj0(first));
            byte[] second = qs3.p(keyParams.I0);
            vector.a(new oj0(second));
            byte[] third = qs3.p(keyParams.J0);
            vector.a(new oj0(third));
            byte[] fourth = qs3.p(keyParams.K0);
            vector.a(new oj0(fourth));
            byte[] fifth = qs3.p(keyParams.L0);
            vector.a(new oj0(fifth));
            ix2 paramSet = (ix2)keyParams.Y;
            h0 oid = (h0)bw3.m.get(paramSet);
            j7 algId = new j7(oid);
            rj0 privKey = new rj0(vector);
            privKey.Z = -1;
            return new pn2(algId, privKey, attributes, null);
        }
        if (key instanceof zp0) {
            zp0 keyParams = (zp0)key;
            yp0 paramSet = (yp0)keyParams.Y;
            h0 oid = (h0)bw3.o.get(paramSet);
            j7 algId = new j7(oid);
            byte[] first = keyParams.Z;
            byte[] last = keyParams.N0;
            byte[] firstCopy = qs3.p(first);
            byte[] lastCopy = qs3.p(last);
            // Six fields, Z through M0, form the private bytes, while only Z and N0 are copied for
            // the public bytes; u receives the raw arrays, not the copies.
            byte[] encoded = qs3.u(new byte[][]{keyParams.Z, keyParams.I0, keyParams.J0, keyParams.K0, keyParams.L0, keyParams.M0});
            oj0 privKey = new oj0(encoded);
            byte[] publicKey = qs3.s(firstCopy, lastCopy);
            return new pn2(algId, privKey, attributes, publicKey);
        }
        if (key instanceof so) {
            so keyParams = (so)key;
            ro paramSet = (ro)keyParams.Y;
            h0 oid = (h0)bw3.q.get(paramSet);
            j7 algId = new j7(oid);
            byte[] encoded = qs3.t(keyParams.Z, keyParams.I0, keyParams.J0);
            oj0 privKey = new oj0(encoded);
            return new pn2(algId, privKey, attributes, null);
        }
        if (key instanceof yc1) {
            yc1 keyParams = (yc1)key;
            xc1 paramSet = (xc1)keyParams.Y;
            h0 oid = (h0)bw3.s.get(paramSet);
            j7 algId = new j7(oid);
            byte[] keyData = qs3.p(keyParams.Z);
            oj0 privKey = new oj0(keyData);
            return new pn2(algId, privKey, attributes, null);
        }
        if (key instanceof f12) {
            f12 keyParams = (f12)key;
            e12 paramSet = (e12)keyParams.Y;
            h0 oid = (h0)bw3.u.get(paramSet);
            j7 algId = new j7(oid);
            byte[] keyData = qs3.p(keyParams.Z);
            oj0 privKey = new oj0(keyData);
            return new pn2(algId, privKey, attributes, null);
        }
        if (key instanceof ie3) {
            ie3 keyParams = (ie3)key;
            he3 paramSet = keyParams.Z;
            h0 oid = (h0)bw3.w.get(paramSet);
            j7 algId = new j7(oid);
            byte[] keyData = qs3.p(keyParams.Y);
            oj0 privKey = new oj0(keyData);
            return new pn2(algId, privKey, attributes, null);
        }
        if (key instanceof k72) {
            k72 keyParams = (k72)key;
            j72 paramSet = (j72)keyParams.Y;
            h0 oid = (h0)bw3.y.get(paramSet);
            j7 algId = new j7(oid);
            byte[] keyData = qs3.p(keyParams.Z);
            oj0 privKey = new oj0(keyData);
            return new pn2(algId, privKey, attributes, null);
        }
        if (key instanceof j) {
            j keyParams = (j)key;
            i paramSet = (i)keyParams.Y;
            h0 oid = (h0)bw3.A.get(paramSet);
            j7 algId = new j7(oid);
            byte[] keyData = qs3.p(keyParams.Z);
            oj0 privKey = new oj0(keyData);
            return new pn2(algId, privKey, attributes, null);
        }
        if (key instanceof tc3) {
            tc3 keyParams = (tc3)key;
            sc3 paramSet = (sc3)keyParams.Y;
            h0 oid = (h0)bw3.C.get(paramSet);
            j7 algId = new j7(oid);
            byte[] keyData = qs3.p(keyParams.Z);
            oj0 privKey = new oj0(keyData);
            return new pn2(algId, privKey, attributes, null);
        }
        if (key instanceof x01) {
            x01 keyParams = (x01)key;
            w01 paramSet = keyParams.Y;
            h0 oid = (h0)bw3.E.get(paramSet);
            j7 algId = new j7(oid);
            byte[] keyData = qs3.p(keyParams.Z);
            oj0 privKey = new oj0(keyData);
            return new pn2(algId, privKey, attributes, null);
        }
        if (key instanceof tp2) {
            tp2 keyParams = (tp2)key;
            sp2 paramSet = (sp2)keyParams.Y;
            h0 oid = (h0)bw3.G.get(paramSet);
            j7 algId = new j7(oid);
            byte[] keyData = qs3.p(keyParams.Z);
            oj0 privKey = new oj0(keyData);
            return new pn2(algId, privKey, attributes, null);
        }
        if (key instanceof xx2) {
            xx2 keyParams = (xx2)key;
            wx2 paramSet = keyParams.Z;
            h0 oid = (h0)bw3.I.get(paramSet);
            j7 algId = new j7(oid);
            byte[] keyData = qs3.p(keyParams.Y);
            oj0 privKey = new oj0(keyData);
            return new pn2(algId, privKey, attributes, null);
        }
        if (key instanceof rc1) {
            rc1 keyParams = (rc1)key;
            qc1 paramSet = (qc1)keyParams.Y;
            h0 oid = (h0)bw3.K.get(paramSet);
            j7 algId = new j7(oid);
            byte[] keyData = qs3.p(keyParams.Z);
            oj0 privKey = new oj0(keyData);
            return new pn2(algId, privKey, attributes, null);
        }
        if (key instanceof sd1) {
            sd1 keyParams = (sd1)key;
            rd1 paramSet = (rd1)keyParams.Y;
            h0 oid = (h0)bw3.M.get(paramSet);
            j7 algId = new j7(oid);
            byte[] keyData = qs3.p(keyParams.Z);
            oj0 privKey = new oj0(keyData);
            return new pn2(algId, privKey, attributes, null);
        }
        // From here on, the key bytes (getEncoded for ow2) go to pn2 as a plain byte array rather
        // than inside an oj0.
        if (key instanceof qz1) {
            qz1 keyParams = (qz1)key;
            pz1 paramSet = (pz1)keyParams.Y;
            h0 oid = (h0)bw3.Q.get(paramSet);
            j7 algId = new j7(oid);
            byte[] keyData = qs3.p(keyParams.Z);
            return new pn2(algId, keyData, attributes, null);
        }
        if (key instanceof it3) {
            it3 keyParams = (it3)key;
            ht3 paramSet = (ht3)keyParams.Y;
            h0 oid = (h0)bw3.S.get(paramSet);
            j7 algId = new j7(oid);
            byte[] keyData = qs3.p(keyParams.Z);
            return new pn2(algId, keyData, attributes, null);
        }
        if (key instanceof ow2) {
            ow2 keyParams = (ow2)key;
            nw2 paramSet = keyParams.Y;
            h0 oid = (h0)bw3.O.get(paramSet);
            j7 algId = new j7(oid);
            byte[] encoded = keyParams.getEncoded();
            return new pn2(algId, encoded, attributes, null);
        }
        wy3.b("key parameters not recognized");
        return null;
    }

    /**
     * Returns os2.e when the state's X.S0 is false. Otherwise it takes the node from qs3.e0(state,
     * 8): with usePreferredWidth true it returns that node's s1(); with it false it asks
     * v9.t(node).K with isMutuallyExclusive.
     */
    public static final os2 resolveSpacing(g32 toggleableState, boolean usePreferredWidth, boolean isMutuallyExclusive) {
        if (!toggleableState.X.S0) {
            return os2.e;
        }
        if (!usePreferredWidth) {
            xa2 layoutNode = qs3.e0(toggleableState, 8);
            return v9.t(layoutNode).K(layoutNode, isMutuallyExclusive);
        }
        return qs3.e0(toggleableState, 8).s1();
    }

    /**
     * Returns the index of the first newline at or after offset, or the length if there is none.
     * For "ab" + '\n' + "cd", offset 0 gives 2 and offset 3 gives 5. An offset at or past the end
     * returns the length without reading any character.
     */
    public static final int indexOfLineEnd(CharSequence string, int offset) {
        int length = string.length();
        for (int i = offset; i < length; ++i) {
            if (string.charAt(i) != '\n') continue;
            return i;
        }
        return string.length();
    }

    /**
     * Walks back from offset and returns the index just after the nearest newline before it, or 0.
     * For "ab" + '\n' + "cd", offset 4 finds the newline at index 2 and returns 3. A newline
     * exactly at offset is never examined, so offset 2 returns 0.
     */
    public static final int indexOfLineStart(CharSequence string, int offset) {
        for (int i = offset; i > 0; --i) {
            if (string.charAt(i - 1) != '\n') continue;
            return i;
        }
        return 0;
    }

    public static final Rect measureTextBounds(TextPaint paint, CharSequence text, int startIndex, int endIndex) {
        // Starting the search at startIndex - 1 makes a span that begins exactly at startIndex
        // count as a change. When the first transition is endIndex, no metric-affecting span
        // applies and a single getTextBounds call is enough.
        if (text instanceof Spanned && ((Spanned)text).nextSpanTransition(startIndex - 1, endIndex, MetricAffectingSpan.class) != endIndex) {
            Rect total = new Rect();
            Rect temp = new Rect();
            TextPaint tempPaint = new TextPaint();
            int endSpan = startIndex;
            // Measures each run between span transitions with its own paint. For runs [0,3) and
            // [3,6) of widths 20 and 30, right becomes 50, while top and bottom take the extremes
            // of both runs.
            while (endSpan < endIndex) {
                startIndex = endSpan;
                endSpan = ((Spanned)text).nextSpanTransition(startIndex, endIndex, MetricAffectingSpan.class);
                MetricAffectingSpan[] spans = ((Spanned)text).getSpans(startIndex, endSpan, MetricAffectingSpan.class);
                // The copy is reset to the base paint for each run, so one run's spans do not
                // carry into the next.
                tempPaint.set(paint);
                for (MetricAffectingSpan span : spans) {
                    // Zero-length spans cover no characters, so they are not applied.
                    if (((Spanned)text).getSpanStart(span) == ((Spanned)text).getSpanEnd(span)) continue;
                    span.updateMeasureState(tempPaint);
                }
                tempPaint.getTextBounds(text, startIndex, endSpan, temp);
                // left stays 0, so the result's width is the sum of run widths. top and bottom
                // start at 0, so the result always spans y = 0.
                total.right += temp.width();
                total.top = Math.min(total.top, temp.top);
                total.bottom = Math.max(total.bottom, temp.bottom);
            }
            return total;
        }
        Rect r = new Rect();
        paint.getTextBounds(text, startIndex, endIndex, r);
        return r;
    }

    /**
     * Calls e() on the digest before reading its string with a(), then pairs that string with
     * token in a yv3 whose third argument is fixed at 1.
     */
    public static yv3 buildFromToken(tp0 digest, hi0 token) {
        digest.e();
        String string = digest.a();
        return new yv3(string, token, (byte) 1);
    }

    /** Compose UI's invalidateDraw: asks for a new draw of the node; the plain renderer draws no nodes, so nothing is pending. */
    public static final void invalidateDraw(EventTarget node) {
    }

    public static final void flushBuffer(g83 delegate) {
        qs3.g0(delegate).F();
    }

    public static final boolean isKeyCodeMatch(int keyCode, KeyEvent event) {
        // Compares only the upper 32 bits of the long from j02.w with keyCode. A value of
        // 0x0000001D00000000 matches keyCode 29, whatever its lower half holds.
        return (int)(j02.w(event) >> 32) == keyCode;
    }

    // Montgomery reduction modulo 8380417.
    public static int reduceModQ(long input) {
        // The product uses int arithmetic, so only the low 32 bits of input count and the result
        // wraps to 32 bits.
        int n = (int)input * 58728449;
        // Subtracts n times 8380417 in long arithmetic and keeps bits 32 to 63 of the difference.
        // The cast to int drops the zero-filled top left by the unsigned shift, so the result
        // equals that of a signed shift.
        int n2 = (int)((input - (long)n * 8380417L) >>> 32);
        return n2;
    }

    /**
     * Reverses insertEntry for one value. From a v52 it removes value and drops the whole key once
     * set.g() reports true after a removal. A single stored value is removed only when equals
     * matches, unlike insertEntry, which compares by identity. Returns whether anything was
     * removed, and false for an absent key.
     */
    public static final boolean removeEntry(u52 map, Object key, Object value) {
        Object existing = map.g(key);
        if (existing == null) {
            return false;
        }
        if (existing instanceof v52) {
            v52 set = (v52)existing;
            boolean removed = set.l(value);
            if (removed && set.g()) {
                map.k(key);
            }
            return removed;
        }
        if (existing.equals(value)) {
            map.k(key);
            return true;
        }
        return false;
    }

    /**
     * Removes value under every key without knowing the keys, by scanning u52's metadata array a
     * directly. Each long packs eight one-byte slot tags, and slot j's key and value sit at b[j]
     * and c[j].
     */
    public static final void removeByValue(u52 map, Object value) {
        long[] metadata = map.a;
        int last2 = metadata.length - 2;
        if (last2 >= 0) {
            int i = 0;
            while (true) {
                long slot = metadata[i];
                // Skips a whole group when every one of its eight tags has the high bit set and
                // the low bit clear.
                if ((~slot << 7 & slot & 0x8080808080808080L) != 0x8080808080808080L) {
                    // This is 8 for every group before the last. For i == last2, ~0 >>> 31 is 1,
                    // so the last group checks 7 slots, and the scan then ends at the used != 8
                    // check.
                    int used = 8 - (~(i - last2) >>> 31);
                    for (int k = 0; k < used; ++k) {
                        // A tag below 128 (high bit clear) marks a filled slot; shifting by 8
                        // after each slot brings the next tag into the low byte.
                        if ((slot & 255L) < 128L) {
                            // Byte k of group i is slot i*8+k; for example, group 2 byte 3 is slot
                            // 19.
                            int j = (i << 3) + k;
                            Object key = map.b[j];
                            Object stored = map.c[j];
                            boolean matches;
                            if (stored instanceof v52) {
                                v52 set = (v52)stored;
                                // Removes value from the set in place, and the slot is dropped
                                // only if set.g() then reports true. A plain value is dropped only
                                // when it is the same object.
                                set.l(value);
                                matches = set.g();
                            } else {
                                matches = stored == value;
                            }
                            if (matches) {
                                // Removal goes by slot index j, so no key lookup is needed during
                                // the scan.
                                map.l(j);
                            }
                        }
                        slot >>= 8;
                    }
                    if (used != 8) {
                        return;
                    }
                }
                if (i == last2) return;
                ++i;
            }
        }
    }

    /**
     * Copies other's fields a to d, in the same order, into a new kj1.
     */
    public static final kj1 copyFields(bj1 other) {
        return new kj1(other.a, other.b, other.c, other.d);
    }

    /**
     * Writes user, password and pin as one record. Every check runs before the first write, so
     * nothing reaches os when a check fails. The user and password byte arrays are wiped in
     * finally whether or not writing succeeds.
     */
    public static final void writeCredentials(FileOutputStream os, String user, String pass, byte[] pin) throws IOException {
        int byteCount = 0;
        Charset charset = kotlin.text.Charsets.UTF_8;
        byte[][] fields = new byte[][]{user.getBytes(charset), pass.getBytes(charset), pin};
        try {
            // Limits apply to UTF-8 bytes, not characters: user 1 to 255 bytes, password 0 to 255,
            // pin 1 to 8192. For example, 128 two-byte characters make 256 bytes and are rejected.
            if (fields[0].length == 0 || fields[0].length > 255 || fields[1].length > 255 || (fields[2].length == 0 || fields[2].length > 8192)) {
                throw new IOException("invalid SMB credentials");
            }
            // No field may contain a NUL byte.
            for (byteCount = 0; byteCount < 3; ++byteCount) {
                byte[] field = fields[byteCount];
                int n = field.length;
                int zeroIndex = -1;
                for (int i = 0; i < n; ++i) {
                    if (field[i] == 0) {
                        zeroIndex = i;
                        break;
                    }
                }
                if (!(zeroIndex >= 0)) continue;
                throw new IOException("invalid SMB credentials");
            }
            // Magic header, then the little-endian length of each field, then the fields.
            os.write(new byte[]{72, 68, 78, 49});
            // A 3-byte user name gives the bytes 3, 0, 0, 0. The header and all three prefixes
            // come before any field data.
            for (byte[] arr : fields) {
                os.write(new byte[]{(byte)arr.length, (byte)(arr.length >> 8), (byte)(arr.length >> 16), (byte)(arr.length >> 24)});
            }
            for (byte[] field : fields) {
                os.write(field);
            }
        }
        finally {
            // fields[2] is the caller's pin array itself, not a copy, and it is not wiped here.
            ByteArrays.wipe(fields[0]);
            ByteArrays.wipe(fields[1]);
        }
    }

    public void noOp() {}

    /** invalidateSemantics of a background node whose shape changed. */
    public static void refreshShape(PaintedBackground node) {
        DrawNodes.invalidate(node);
    }
}
