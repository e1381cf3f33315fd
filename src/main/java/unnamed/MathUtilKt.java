/*
 * Mixes UI routines run against a ga1 composer with standalone helpers that share no mutable
 * state; the only static field is a constant. Switch, Surface and Badge each open a group, turn
 * their arguments into change flags, read and store remembered values in a fixed order, and
 * register a restart object at the end. Badge creates the zb3 scope that is the type of Switch's
 * first argument. measureWeightedPlaceables and populateAutofillStructure do layout measurement
 * and autofill export. processKeyCommand reads length-checked input through readSizedBytes and
 * readBytesFully and answers over an output stream. multiplyFieldElements and squareFieldElements
 * do 384-bit arithmetic on Nat192 halves, and the rest are range, byte-encoding and
 * system-property utilities.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

import com.valsara.android.pro.dev.R;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat192;

/**
 * Abstract and holding only static members, so callers never need an instance.
 */
public abstract class MathUtilKt {

    public static final float DisabledAlpha = 0.38f;

    /**
     * Resolves the change flags and any default arguments, remembers an interaction source, a
     * counter and an effect, picks container and content colors from the enabled and checked pair,
     * and hands the result to cj3.b with a content lambda built from icon, content and padding.
     */
    public static final void Switch(zb3 scope, boolean checked, c81 onCheckedChange, na3 shape, UiModifier modifier,
            boolean enabled, x53 colors, br border, vg2 contentPadding, s81 icon, pc0 content, ga1 composer,
            int changed) {
        composer.X(1532041126);
        int dirty;
        // Each argument owns a 2-bit mask spaced 3 bits apart: scope at 6, checked at 0x30,
        // onCheckedChange at 0x180 and shape at 0xc00. When the caller left a mask zero, the field
        // is filled from the composer's f, g or h call, e.g. 4 for scope when f returns true and 2
        // when it returns false.
        if ((changed & 6) == 0) {
            dirty = (composer.f(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(checked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onCheckedChange) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(shape) ? 2048 : 1024;
        }
        // The later arguments are not compared. Fixed bits are ORed into their fields instead,
        // with 0x80000 added only when the caller's 0x180000 field was empty and 0x400000 only
        // when the 0xc00000 field was empty.
        int dirtyWithDefaults = 0x36000 | dirty;
        if ((0x180000 & changed) == 0) {
            dirtyWithDefaults = 0xb6000 | dirty;
        }
        int dirtyAll = 0x36000000
                | ((0xc00000 & changed) == 0 ? dirtyWithDefaults | 0x400000 : dirtyWithDefaults);
        br borderValue;
        UiModifier modifierValue;
        x53 colorsValue;
        s81 iconValue;
        vg2 paddingValue;
        // composer.O gets bit 0 and whether the bits under 0x12492493 differ from 0x12492492, the
        // same mask without bit 0. When O returns false, the else branch skips the body and keeps
        // the caller's arguments for the restart object.
        if (composer.O(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
            composer.T();
            int dirtyMasked;
            // With bit 0 of changed set and composer.y() false, the passed arguments are kept.
            // Otherwise every defaultable argument is replaced, including modifier and enabled,
            // whatever the caller passed. Both branches clear the 0x01f80000 fields before they
            // are forwarded.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                modifierValue = modifier;
                colorsValue = colors;
                borderValue = border;
                paddingValue = contentPadding;
                iconValue = icon;
                dirtyMasked = dirtyAll & 0xfe07ffff;
            } else {
                a63 defaults = a63.a;
                ua0 colorScheme = (ua0) composer.j(wa0.a);
                colorsValue = colorScheme.i0;
                if (colorsValue == null) {
                    // build and cache the default colors on the color scheme
                    va0 containerToken = ml0.n;
                    long checkedContainer = wa0.d(colorScheme, containerToken);
                    long checkedContent = wa0.d(colorScheme, ml0.o);
                    va0 borderToken = ml0.l;
                    long checkedBorder = wa0.d(colorScheme, borderToken);
                    long transparent = oa0.f;
                    long uncheckedContent = wa0.d(colorScheme, ml0.q);
                    long uncheckedBorder = wa0.d(colorScheme, borderToken);
                    long disabledCheckedContainer = wa0.d(colorScheme, containerToken);
                    va0 disabledContentToken = ml0.h;
                    long disabledContentBase = wa0.d(colorScheme, disabledContentToken);
                    float disabledContentAlpha = ml0.i;
                    // The same alpha ml0.i is applied to checked and unchecked disabled content,
                    // and ml0.j to both disabled borders.
                    long disabledCheckedContent = oa0.b(disabledContentAlpha, disabledContentBase);
                    long disabledBorderBase = wa0.d(colorScheme, borderToken);
                    float disabledBorderAlpha = ml0.j;
                    long disabledCheckedBorder = oa0.b(disabledBorderAlpha, disabledBorderBase);
                    long disabledUncheckedContent = oa0.b(disabledContentAlpha,
                            wa0.d(colorScheme, disabledContentToken));
                    long disabledUncheckedBorder = oa0.b(disabledBorderAlpha, wa0.d(colorScheme, borderToken));
                    // Storing into i0 lets later calls with the same scheme object skip every
                    // token lookup. The enabled and disabled unchecked container slots both get
                    // the transparent value.
                    colorsValue = colorScheme.i0 = new x53(checkedContainer, checkedContent, checkedBorder,
                            transparent, uncheckedContent, uncheckedBorder, disabledCheckedContainer,
                            disabledCheckedContent, disabledCheckedBorder, transparent, disabledUncheckedContent,
                            disabledUncheckedBorder);
                }
                // On this default path the border comes from a63.b and colorsValue.c when checked,
                // or colorsValue.f when not. On the other path the caller's border is used
                // unchanged.
                long borderColor = checked ? colorsValue.c : !checked ? colorsValue.f : colorsValue.l;
                borderValue = gi.a(a63.b, borderColor);
                zg2 defaultPadding = a63.d;
                // The default icon lambda captures checked through the n31 object it wraps.
                pc0 defaultIcon = Bits.content(-643804033, new n31((byte) 1, checked), composer);
                modifierValue = EmptyModifier.INSTANCE;
                paddingValue = defaultPadding;
                iconValue = defaultIcon;
                dirtyMasked = dirtyAll & 0xfe07ffff;
                enabled = true;
            }
            composer.q();
            composer.W(-1579561419);
            // Each remembered object is created only when composer.L() returns the empty marker
            // ae0.a, and it is then stored with g0. The four values here (source, counter, effect,
            // semantics) are read in the same order on every run.
            Object rememberedSource = composer.L();
            EmptyMarker empty = ae0.a;
            if (rememberedSource == empty) {
                rememberedSource = new b52();
                composer.g0(rememberedSource);
            }
            b52 interactionSource = (b52) rememberedSource;
            composer.p(false);
            long containerColor;
            // Both colors are chosen by the enabled and checked pair. For example, enabled false
            // and checked true takes container g and content h. These two chains are the only
            // place the colors branch on enabled.
            if (enabled && checked) {
                containerColor = colorsValue.a;
            } else if (enabled && !checked) {
                containerColor = colorsValue.d;
            } else if (!enabled && checked) {
                containerColor = colorsValue.g;
            } else {
                containerColor = colorsValue.j;
            }
            long contentColor;
            if (enabled && checked) {
                contentColor = colorsValue.b;
            } else if (enabled && !checked) {
                contentColor = colorsValue.e;
            } else if (!enabled && checked) {
                contentColor = colorsValue.h;
            } else {
                contentColor = colorsValue.k;
            }
            Object rememberedCount = composer.L();
            if (rememberedCount == empty) {
                rememberedCount = new sh2(0);
                composer.g0(rememberedCount);
            }
            sh2 interactionCount = (sh2) rememberedCount;
            boolean sourceChanged = composer.f(interactionSource);
            Object rememberedEffect = composer.L();
            // The effect object is rebuilt when composer.f(interactionSource) returns true or the
            // slot is empty, so it captures the source and counter that EffectRunner.effect is
            // then given.
            if (sourceChanged || rememberedEffect == empty) {
                rememberedEffect = new c1(interactionSource, interactionCount, null, (byte) 29);
                composer.g0(rememberedEffect);
            }
            EffectRunner.effect((s81) rememberedEffect, (ChangedContext) composer, interactionSource);
            // The caller's modifier, or the empty one, is chained with WeightElement(1.0F, true)
            // and a td node that reads the interaction counter and checked. The chain is then
            // passed to ic3.a with dt.c and dt.d.
            UiModifier surfaceModifier = ic3.a(
                    gi.H(modifierValue.then(new WeightElement(1.0F, true)), new td(interactionCount, checked, (byte) 2)), dt.c,
                    dt.d);
            Object rememberedSemantics = composer.L();
            if (rememberedSemantics == empty) {
                rememberedSemantics = new iz2((byte) 12);
                composer.g0(rememberedSemantics);
            }
            // The shifts move each kept field to the slot cj3.b uses for the same argument. For
            // example, checked moves from 0x30 down to 0x6, and shape moves from 0xc00 up to
            // 0x6000. The trailing 384 is a second flag word passed as is.
            cj3.b(checked, onCheckedChange, f83.a(surfaceModifier, false, (e81) rememberedSemantics), enabled, shape,
                    containerColor, contentColor, 0.0F, borderValue, interactionSource,
                    Bits.content(-1208080836, new e22(iconValue, content, paddingValue, (byte) 1), composer), composer,
                    dirtyMasked >> 3 & 0x7e | dirtyMasked >> 6 & 0x1c00 | dirtyMasked << 3 & 0xe000, 384);
        } else {
            composer.R();
            modifierValue = modifier;
            colorsValue = colors;
            borderValue = border;
            paddingValue = contentPadding;
            iconValue = icon;
        }
        // composer.r() may return null. When it does not, its d field gets a d63 built from the
        // resolved arguments (defaults included when they were applied) and the caller's original
        // changed flags.
        or2 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new d63(scope, checked, onCheckedChange, shape, modifierValue, enabled, colorsValue,
                    borderValue, paddingValue, iconValue, content, changed);
        }
    }

    /**
     * Emits one layout node whose modifier applies padding and whose measure policy comes from
     * jr.c with alignment m7.K0. Inside it, icon and content are shown under the text style from
     * ml0.k and a motion spec. The icon, content and padding flags (4/2, 32/16, 256/128) are ORed
     * into changed without checking whether the caller already set them.
     */
    public static final void Surface(s81 icon, pc0 content, vg2 padding, ga1 composer, int changed) {
        composer.X(-1069265073);
        int dirty = (composer.h(icon) ? 4 : 2) | changed | (composer.h(content) ? 32 : 16)
                | (composer.f(padding) ? 256 : 128);
        // The body runs when (dirty & 0x93) differs from 0x92, or when O decides so from bit 0.
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            lq alignment = m7.K0;
            UiModifier modifier = vk1.A(EmptyModifier.INSTANCE, padding);
            n12 measurePolicy = jr.c(alignment, false);
            // The key, the local map and the materialized modifier are taken before Z() opens the
            // node. S then chooses between creating it with k(nodeFactory) and j0(), and the y72.L
            // calls set the measure policy, locals and modifier. p(true) at the end closes this
            // node.
            int compositeKey = e44.D(composer);
            nj2 localMap = composer.l();
            UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
            ud0.l.getClass();
            ne0 nodeFactory = td0.b;
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            y72.L(td0.f, composer, measurePolicy);
            y72.L(td0.e, composer, localMap);
            df setCompositeKey = td0.g;
            // The key hash is applied only while S is set or when the remembered value differs
            // from compositeKey, so an unchanged key is not written again.
            if (composer.S || !Intrinsics.areEqual(composer.L(), compositeKey)) {
                NodeUpdates.applyKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            y72.L(td0.d, composer, materialized);
            fp3 textStyle = bt3.a(ml0.k, composer);
            xe3 motionSpec = a12.N(u32.FastSpatial, composer);
            oo3.a(textStyle, Bits.content(-1372614088, new e22(icon, content, motionSpec, (byte) 2), composer),
                    composer, 48);
            composer.p(true);
        } else {
            composer.R();
        }
        or2 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new u5(icon, content, padding, changed, (byte) 13);
        }
    }

    /**
     * spacing is overwritten with a63.b before use, and dirty always marks spacing's 0x30 field.
     * When the body runs, the restart object therefore captures a63.b, not the caller's spacing.
     */
    public static final void Badge(UiModifier modifier, float spacing, pc0 content, ga1 composer, int changed) {
        composer.X(2041406825);
        int dirty = changed | 0x30;
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            spacing = a63.b;
            UiModifier rowModifier = k02.Q(ic3.b(f83.a(modifier, false, new iz2((byte) 13)), 0.0F, 40.0F, 1), pk1.Min);
            // The row arrangement is built from -spacing, the negated default, with m7.Q0 and
            // flags 48.
            gw2 measurePolicy = fw2.a(new ph(-spacing, new a0((byte) 1)), m7.Q0, composer, 48);
            int compositeKey = e44.D(composer);
            nj2 localMap = composer.l();
            UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            ud0.l.getClass();
            ne0 nodeFactory = td0.b;
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            y72.L(td0.f, composer, measurePolicy);
            y72.L(td0.e, composer, localMap);
            df setCompositeKey = td0.g;
            if (composer.S || !Intrinsics.areEqual(composer.L(), compositeKey)) {
                NodeUpdates.applyKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            y72.L(td0.d, composer, materialized);
            // One zb3 instance is remembered per position and passed to content with flags 54.
            Object rememberedScope = composer.L();
            if (rememberedScope == ae0.a) {
                rememberedScope = new zb3();
                composer.g0(rememberedScope);
            }
            content.d((zb3) rememberedScope, composer, 54);
            composer.p(true);
        } else {
            composer.R();
        }
        or2 restartScope = composer.r();
        if (restartScope != null) {
            restartScope.d = new c63(modifier, spacing, content, changed);
        }
    }

    /**
     * Equal bounds are allowed and return that bound. A NaN value fails both comparisons and comes
     * back unchanged, and a NaN bound never triggers the range exception. Example: (7.5, 0.0, 5.0)
     * returns 5.0.
     */
    public static double coerceInDouble(double value, double minimumValue, double maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                    + " is less than minimum " + minimumValue + ".");
        }
        if (value < minimumValue) {
            return minimumValue;
        }
        if (value > maximumValue) {
            return maximumValue;
        }
        return value;
    }

    /**
     * Same checks as coerceInDouble. For example, (1.5f, 0f, 1f) returns 1f.
     */
    public static float coerceInFloat(float value, float minimumValue, float maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                    + " is less than minimum " + minimumValue + ".");
        }
        if (value < minimumValue) {
            return minimumValue;
        }
        if (value > maximumValue) {
            return maximumValue;
        }
        return value;
    }

    /**
     * Example: (-3, 0, 10) returns 0, while (5, 10, 0) throws because the range is empty.
     */
    public static int coerceInInt(int value, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                    + " is less than minimum " + minimumValue + ".");
        }
        if (value < minimumValue) {
            return minimumValue;
        }
        if (value > maximumValue) {
            return maximumValue;
        }
        return value;
    }

    /**
     * The message names the maximum first: (0, 5, 1) throws with "maximum 1 is less than minimum
     * 5".
     */
    public static long coerceInLong(long value, long minimumValue, long maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                    + " is less than minimum " + minimumValue + ".");
        }
        if (value < minimumValue) {
            return minimumValue;
        }
        if (value > maximumValue) {
            return maximumValue;
        }
        return value;
    }

    /**
     * readInt takes a 4-byte big-endian length. Lengths of 0 or below and above maxLength are
     * rejected with an IOException that carries no message, so a returned array holds 1..maxLength
     * bytes. processKeyCommand passes 2048 for fingerprint and seal inputs and 65536 for open.
     */
    public static byte[] readSizedBytes(DataInputStream stream, int maxLength) throws IOException {
        int length = stream.readInt();
        if (length < 1 || length > maxLength) {
            throw new IOException();
        }
        return readBytesFully(stream, length);
    }

    /**
     * A stream that ends early makes readFully throw EOFException, an IOException, and the catch
     * below handles it. A negative length fails when the array is allocated, before anything is
     * read.
     */
    public static byte[] readBytesFully(DataInputStream stream, int length) throws IOException {
        byte[] bytes = new byte[length];
        try {
            stream.readFully(bytes);
            return bytes;
        } catch (IOException e) {
            // do not leave partially read data behind
            Arrays.fill(bytes, (byte) 0);
            // The original exception is rethrown unchanged after the buffer is cleared.
            throw e;
        }
    }

    /**
     * Checks the view and then each ancestor for an iv1 stored under
     * R.id.view_tree_lifecycle_owner and returns the nearest one. A tag of another type is ignored
     * and the walk goes on.
     */
    public static final iv1 findViewTreeLifecycleOwner(View view) {
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_lifecycle_owner);
            iv1 owner;
            if (tag instanceof iv1) {
                owner = (iv1) tag;
            } else {
                owner = null;
            }
            if (owner != null) {
                return owner;
            }
            // u72.h supplies the parent. When it is not a View, including null, the loop ends and
            // the method returns null.
            ViewParent parent = u72.h(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return null;
    }

    /** Big-endian bytes of {@code value}, preceded by one byte holding their count. */
    public static byte[] longToBytesLengthFirst(long value) {
        // length counts how many 8-bit shifts still leave a nonzero value, with a minimum of 1, so
        // 0 encodes as {1, 0}. For example, 300 (0x12C) gives length 2 and the bytes {2, 0x01,
        // 0x2C}. At most 8 bytes are needed, so the (byte) cast never changes length.
        if (value >= 0L) {
            int index = 1;
            long remaining = value;
            int length = 1;
            while (true) {
                remaining >>= 8;
                if (remaining == 0L) {
                    break;
                }
                length++;
                length = (byte) length;
            }
            byte[] bytes = new byte[length + 1];
            bytes[0] = (byte) length;
            // index runs from 1 to length, and the shift of (length - index) * 8 puts the most
            // significant byte at index 1.
            for (; index <= length; index++) {
                bytes[index] = (byte) (int) (value >> (length - index) * 8);
            }
            return bytes;
        }
        // A negative value goes to xq1.f with this message, and null is returned if that call
        // returns.
        xq1.f("'strLen' cannot be negative");
        return null;
    }

    /**
     * Measures the children from startIndex up to endIndex along one main axis. Children without
     * weight are measured first, in order, against the space still left. The remaining target is
     * then split among weighted children by weight, and measurePolicy.f and j position them and
     * build the result. placeables is filled in place, and entries already set are reused.
     */
    public static final o12 measureWeightedPlaceables(dw2 measurePolicy, int mainAxisMin, int crossAxisMin,
            int mainAxisMax, int crossAxisMax, int arrangementSpacing, p12 measureScope, List measurables,
            jk2[] placeables, int startIndex, int endIndex, int[] crossAxisOffset, int currentLineIndex) {
        long spacing = arrangementSpacing;
        int subSize = endIndex - startIndex;
        int[] childSizes = new int[subSize];
        int crossAxisSpace = 0;
        int weightChildrenCount = 0;
        int fixedSpace = 0;
        int spaceAfterLast = 0;
        float totalWeight = 0.0F;
        for (int index = startIndex; index < endIndex; index++) {
            i12 child = (i12) measurables.get(index);
            float weight = u72.m(u72.j(child));
            if (weight > 0.0F) {
                totalWeight += weight;
                weightChildrenCount++;
            } else {
                // remaining is what mainAxisMax leaves after the earlier fixed children and their
                // spacing. It can go negative, and the constraint then clamps it to 0.
                int remaining = mainAxisMax - fixedSpace;
                jk2 placeable = placeables[index];
                if (placeable == null) {
                    int maxSize;
                    // An unbounded main axis passes Integer.MAX_VALUE through instead of
                    // subtracting from it.
                    if (mainAxisMax == Integer.MAX_VALUE) {
                        maxSize = Integer.MAX_VALUE;
                    } else {
                        maxSize = remaining < 0 ? 0 : remaining;
                    }
                    // A placeable already in the array is used as is, without measuring again.
                    placeable = child.e(measurePolicy.g(0, maxSize, crossAxisMax, false));
                }
                int mainSize = measurePolicy.i(placeable);
                int crossSize = measurePolicy.h(placeable);
                childSizes[index - startIndex] = mainSize;
                int available = remaining - mainSize;
                if (available < 0) {
                    available = 0;
                }
                // The spacing after each fixed child is capped by what is left. With spacing 4 and
                // only 2 left, just 2 is counted.
                spaceAfterLast = Math.min(arrangementSpacing, available);
                fixedSpace += mainSize + spaceAfterLast;
                crossAxisSpace = Math.max(crossAxisSpace, crossSize);
                placeables[index] = placeable;
            }
        }
        int weightedSpace;
        // With no weighted child, the spacing counted after the last fixed child is taken back out
        // of fixedSpace.
        if (weightChildrenCount == 0) {
            fixedSpace -= spaceAfterLast;
            weightedSpace = 0;
        } else {
            // totalSpacing covers only the gaps between weighted children, since the gaps after
            // fixed children are already in fixedSpace. When the maximum is unbounded, the target
            // falls back to mainAxisMin.
            long totalSpacing = (weightChildrenCount - 1) * spacing;
            long remainingToTarget = (mainAxisMax != Integer.MAX_VALUE ? mainAxisMax : mainAxisMin) - fixedSpace
                    - totalSpacing;
            if (remainingToTarget < 0L) {
                remainingToTarget = 0L;
            }
            // Example: a target of 100 with three weights of 1 gives a unit of 33.33. The loop
            // below subtracts three rounded 33s and leaves 1.
            float weightUnitSpace = remainingToTarget / totalWeight;
            for (int index = startIndex; index < endIndex; index++) {
                remainingToTarget -= (long) Math.round(u72.m(u72.j((i12) measurables.get(index))) * weightUnitSpace);
            }
            int weightedChildrenSize = 0;
            for (int index = startIndex; index < endIndex; index++) {
                if (placeables[index] == null) {
                    i12 child = (i12) measurables.get(index);
                    ew2 parentData = u72.j(child);
                    float weight = u72.m(parentData);
                    if (!(weight > 0.0F)) {
                        hi1.b("All weights <= 0 should have placeables");
                    }
                    // spread the rounding remainder one pixel at a time
                    int remainderUnit = Long.signum(remainingToTarget);
                    // Continuing the example, the first weighted child gets 33 + 1 = 34 and the
                    // remainder drops to 0, so the next two get 33, for a total of 100. A target
                    // of 101 with two weights of 1 rounds 50.5 up to 51 twice, leaving -1, so the
                    // first child gets 50.
                    int weightedSize = Math.round(weight * weightUnitSpace) + remainderUnit;
                    remainingToTarget -= (long) remainderUnit;
                    // A negative size from a -1 correction on a zero-sized share is clamped to 0.
                    int childMainAxisSize = Math.max(0, weightedSize);
                    // The minimum equals the maximum, giving a tight size, when parentData is null
                    // or its b flag is set. Otherwise the child may measure anywhere down to 0.
                    // The true passed here contrasts with the false used in the first pass.
                    jk2 placeable = child.e(measurePolicy.g(
                            (parentData != null ? parentData.b : true) && childMainAxisSize != Integer.MAX_VALUE
                                    ? childMainAxisSize
                                    : 0,
                            childMainAxisSize, crossAxisMax, true));
                    int mainSize = measurePolicy.i(placeable);
                    int crossSize = measurePolicy.h(placeable);
                    childSizes[index - startIndex] = mainSize;
                    weightedChildrenSize += mainSize;
                    crossAxisSpace = Math.max(crossAxisSpace, crossSize);
                    placeables[index] = placeable;
                }
            }
            // The gaps between weighted children are added back, and the sum is clamped to [0,
            // mainAxisMax - fixedSpace]. The upper clamp runs last, so it wins when that limit is
            // negative.
            weightedSpace = (int) (weightedChildrenSize + totalSpacing);
            int maxWeightedSpace = mainAxisMax - fixedSpace;
            if (weightedSpace < 0) {
                weightedSpace = 0;
            }
            if (weightedSpace > maxWeightedSpace) {
                weightedSpace = maxWeightedSpace;
            }
        }
        int mainAxisLayoutSize = weightedSpace + fixedSpace;
        // The final main size is never below mainAxisMin, and the cross size is at least
        // crossAxisMin and at least 0.
        int mainAxisSize = Math.max(mainAxisLayoutSize < 0 ? 0 : mainAxisLayoutSize, mainAxisMin);
        int crossAxisSize = Math.max(crossAxisSpace, Math.max(crossAxisMin, 0));
        int[] mainAxisPositions = new int[subSize];
        measurePolicy.f(mainAxisSize, childSizes, mainAxisPositions, measureScope);
        return measurePolicy.j(placeables, measureScope, mainAxisPositions, mainAxisSize, crossAxisSize,
                crossAxisOffset, currentLineIndex, startIndex, endIndex);
    }

    /**
     * Maps the whole content read-only. It returns null when the resolver gives no descriptor or
     * when any IOException occurs, which includes FileNotFoundException for a missing file. A
     * mapping stays valid after its channel closes, so the try-with-resources closing does not
     * invalidate the returned buffer.
     */
    public static MappedByteBuffer mapFileUri(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Multiplies two 12-word unsigned integers, least significant 32-bit word first, into the 24
     * words of zz using Karatsuba over 6-word halves. Low times low comes from Nat192.mul, high
     * times high is computed inline, and the middle term comes from the differences of the halves.
     */
    public static void multiplyFieldElements(int[] x, int[] y, int[] zz) {
        Nat192.mul(x, y, zz);
        long y6 = y[6] & 0xffffffffL;
        long y7 = y[7] & 0xffffffffL;
        long y8 = y[8] & 0xffffffffL;
        long y9 = y[9] & 0xffffffffL;
        long y10 = y[10] & 0xffffffffL;
        long y11 = y[11] & 0xffffffffL;
        long x6 = x[6] & 0xffffffffL;
        // The first row multiplies x[6] by y[6..11] and writes the 7-word partial product to
        // zz[12..18].
        long acc12 = x6 * y6;
        zz[12] = (int) acc12;
        long acc13 = x6 * y7 + (acc12 >>> 32);
        zz[13] = (int) acc13;
        long acc14 = x6 * y8 + (acc13 >>> 32);
        zz[14] = (int) acc14;
        long acc15 = x6 * y9 + (acc14 >>> 32);
        zz[15] = (int) acc15;
        long acc16 = x6 * y10 + (acc15 >>> 32);
        zz[16] = (int) acc16;
        long acc17 = x6 * y11 + (acc16 >>> 32);
        zz[17] = (int) acc17;
        zz[18] = (int) (acc17 >>> 32);
        int zzOff = 12;
        int i = 1;
        // Row i, for i from 1 to 5, adds x[6+i] times y[6..11] into zz[12+i..17+i] and writes its
        // carry word fresh into zz[18+i], which no earlier row has touched. The +7 and the reset
        // to index1 advance zzOff by one per row.
        while (i < 6) {
            int index1 = zzOff + 1;
            long xi = x[6 + i] & 0xffffffffL;
            long acc1 = xi * y6 + (zz[index1] & 0xffffffffL);
            zz[index1] = (int) acc1;
            int index2 = zzOff + 2;
            long acc2 = xi * y7 + (zz[index2] & 0xffffffffL) + (acc1 >>> 32);
            zz[index2] = (int) acc2;
            int index3 = zzOff + 3;
            long acc3 = xi * y8 + (zz[index3] & 0xffffffffL) + (acc2 >>> 32);
            zz[index3] = (int) acc3;
            int index4 = zzOff + 4;
            long acc4 = xi * y9 + (zz[index4] & 0xffffffffL) + (acc3 >>> 32);
            zz[index4] = (int) acc4;
            int index5 = zzOff + 5;
            long acc5 = xi * y10 + (zz[index5] & 0xffffffffL) + (acc4 >>> 32);
            zz[index5] = (int) acc5;
            int index6 = zzOff + 6;
            long acc6 = xi * y11 + (zz[index6] & 0xffffffffL) + (acc5 >>> 32);
            zz[index6] = (int) acc6;
            zzOff += 7;
            zz[zzOff] = (int) (acc6 >>> 32);
            i++;
            zzOff = index1;
        }
        // addToEachOther leaves the sum of words 6..11 and 12..17 in both places. The two addTo
        // calls then fold in words 0..5 and 18..23, so the middle words hold low product plus high
        // product, and the carries out of word 17 are summed in carry.
        int carry18 = Nat192.addToEachOther(zz, 6, zz, 12);
        int carry = Nat192.addTo(zz, 18, zz, 12, Nat192.addTo(zz, 0, zz, 6, 0) + carry18) + carry18;
        int[] dx = new int[6];
        int[] dy = new int[6];
        // Each diff writes |high - low| for one input and reports which operand was larger. When
        // the two reports differ, the true product of the differences is negative, so its
        // magnitude is added instead of subtracted.
        int negate = Nat192.diff(x, 6, x, 0, dx, 0) != Nat192.diff(y, 6, y, 0, dy, 0) ? 1 : 0;
        int[] tt = new int[12];
        Nat192.mul(dx, dy, tt);
        // The correction lands on words 6..17, and its carry or borrow, together with carry, is
        // propagated from word 18 through word 23.
        Nat.addWordAt(24, carry + (negate != 0 ? Nat.addTo(12, tt, 0, zz, 6) : Nat.subFrom(12, tt, 0, zz, 6)), zz, 18);
    }

    /**
     * Fills an autofill ViewStructure from a semantics node. The first pass reads the node's own
     * properties, some written at once and others kept as flags. A merged configuration then
     * supplies the enabled state and texts. The final steps set the id, autofill type and value,
     * hints, checked state, sensitivity, visibility, text and class name, in that order.
     */
    public static final void populateAutofillStructure(ViewStructure structure, zp1 node, AutofillId autofillId,
            String packageName, qs2 boundsProvider) {
        q83 contentDescriptionKey = n83.a;
        q83 firstActionKey = c83.a;
        d83 config = node.w();
        boolean isSensitive = true;
        da contentDataType = null;
        int isEditable = 0;
        xf0 contentType = null;
        Boolean selected = null;
        int isPassword = 0;
        Number maxTextLength = null;
        tq3 toggleState = null;
        lg editableText = null;
        db contentDataValue = null;
        qv2 role = null;
        if (config != null) {
            u52 properties = config.X;
            Object[] keys = properties.b;
            Object[] values = properties.c;
            long[] metadata = properties.a;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                // walk the occupied slots of the property map
                while (true) {
                    long slots = metadata[group];
                    // A group whose metadata gives exactly 0x8080808080808080 under this test is
                    // skipped without reading its slots; the decimal constant is that same value.
                    // In any other group, each slot whose low control byte is below 128 is read,
                    // and the word shifts right by 8 bits per slot.
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        // slotCount is 8 for each group before lastGroup and 7 for lastGroup. With
                        // lastGroup 2, group 0 gives 8 - (~(-2) >>> 31) = 8 - 0 = 8, and group 2
                        // gives 8 - (~0 >>> 31) = 8 - 1 = 7.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((slots & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                Object key = keys[index];
                                Object value = values[index];
                                q83 property = (q83) key;
                                // The presence of n83.L, c83.k, c83.b, c83.c or c83.w alone sets
                                // its effect, whatever the stored value is. A content description
                                // uses only what ia0.H0 returns for the list, and only when that
                                // is not null.
                                if (Intrinsics.areEqual(property, n83.s)) {
                                    contentDataType = (da) value;
                                } else if (Intrinsics.areEqual(property, n83.a)) {
                                    String description = (String) ia0.H0((List) value);
                                    if (description != null) {
                                        structure.setContentDescription(description);
                                    }
                                } else if (Intrinsics.areEqual(property, n83.r)) {
                                    contentType = (xf0) value;
                                } else if (Intrinsics.areEqual(property, n83.t)) {
                                    contentDataValue = (db) value;
                                } else if (Intrinsics.areEqual(property, n83.G)) {
                                    editableText = (lg) value;
                                } else if (Intrinsics.areEqual(property, n83.l)) {
                                    structure.setFocused((Boolean) value);
                                } else if (Intrinsics.areEqual(property, n83.P)) {
                                    maxTextLength = (Integer) value;
                                } else if (Intrinsics.areEqual(property, n83.L)) {
                                    isPassword = 1;
                                } else if (Intrinsics.areEqual(property, n83.o)) {
                                    // isSensitive starts as true, so it ends up false only when
                                    // n83.o is present with the value false.
                                    isSensitive = (Boolean) value;
                                } else if (Intrinsics.areEqual(property, n83.z)) {
                                    role = (qv2) value;
                                } else if (Intrinsics.areEqual(property, n83.J)) {
                                    selected = (Boolean) value;
                                } else if (Intrinsics.areEqual(property, n83.K)) {
                                    toggleState = (tq3) value;
                                } else if (Intrinsics.areEqual(property, c83.b)) {
                                    structure.setClickable(true);
                                } else if (Intrinsics.areEqual(property, c83.c)) {
                                    structure.setLongClickable(true);
                                } else if (Intrinsics.areEqual(property, c83.w)) {
                                    structure.setFocusable(true);
                                } else if (Intrinsics.areEqual(property, c83.k)) {
                                    isEditable = 1;
                                }
                            }
                            slots >>= 8;
                        }
                        // A group with fewer than 8 slots is the last one, so the walk stops
                        // there. Skipped groups reach the group == lastGroup check instead.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        // A copy is merged with descendants only when the config has Z set and I0 clear; otherwise
        // mergedConfig stays the node's own config. Descendants are visited through a stack. Each
        // child config without Z is merged, and the walk continues below it unless that config has
        // I0. A child with no config or with Z set ends its branch.
        d83 mergedConfig = node.w();
        if (mergedConfig != null && mergedConfig.Z && !mergedConfig.I0) {
            mergedConfig = mergedConfig.b();
            m52 stack = new m52(((e62) ((k52) node.n()).Y).Z);
            stack.c(node.n());
            while (stack.i()) {
                zp1 child = (zp1) stack.k(stack.b - 1);
                d83 childConfig = child.w();
                if (childConfig != null && !childConfig.Z) {
                    mergedConfig.d(childConfig);
                    if (!childConfig.I0) {
                        stack.c(child.n());
                    }
                }
            }
        }
        List texts = null;
        if (mergedConfig != null) {
            u52 properties = mergedConfig.X;
            Object[] keys = properties.b;
            Object[] values = properties.c;
            long[] metadata = properties.a;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((slots & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                Object key = keys[index];
                                Object value = values[index];
                                q83 property = (q83) key;
                                // Only two properties are read from the merged view: the presence
                                // of n83.j disables the structure, and n83.C supplies the text
                                // list used further down.
                                if (Intrinsics.areEqual(property, n83.j)) {
                                    structure.setEnabled(false);
                                } else if (Intrinsics.areEqual(property, n83.C)) {
                                    texts = (List) value;
                                }
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        // The virtual id is node.Y only when node.u() is not null, and -1 otherwise.
        Integer semanticsId = node.Y;
        if (node.u() == null) {
            semanticsId = null;
        }
        int virtualId;
        if (semanticsId != null) {
            virtualId = semanticsId;
        } else {
            virtualId = -1;
        }
        structure.setAutofillId(autofillId, virtualId);
        structure.setId(virtualId, packageName, null, null);
        Number autofillType;
        // contentDataType's a takes priority. Next come 1 for an editable node and 2 for a toggle,
        // the values View defines for AUTOFILL_TYPE_TEXT and AUTOFILL_TYPE_TOGGLE. When none
        // applies, no type is set.
        if (contentDataType != null) {
            autofillType = (int) contentDataType.a;
        } else if (isEditable != 0) {
            autofillType = 1;
        } else if (toggleState != null) {
            autofillType = 2;
        } else {
            autofillType = null;
        }
        if (autofillType != null) {
            structure.setAutofillType(autofillType.intValue());
        }
        if (editableText != null) {
            String text = editableText.Y;
            // Text longer than 5000 chars is cut to 5000, or to 4999 when chars 4999 and 5000 form
            // a surrogate pair, so a character such as an emoji that crosses the limit is dropped
            // whole.
            if (text.length() > 5000) {
                // keep a surrogate pair together when truncating
                if (Character.isHighSurrogate(text.charAt(4999)) && Character.isLowSurrogate(text.charAt(5000))) {
                    text = bh3.n0(text, 4999);
                } else {
                    text = bh3.n0(text, 5000);
                }
            }
            structure.setAutofillValue(AutofillValue.forText(text));
        }
        // When both are present, this second setAutofillValue call replaces the text value set
        // just above.
        if (contentDataValue != null) {
            structure.setAutofillValue(contentDataValue.a);
        }
        if (contentType != null) {
            String[] hints = k02.n(contentType);
            if (hints != null) {
                structure.setAutofillHints(hints);
            }
        }
        boundsProvider.b.q(node.Y, new xl2(structure));
        if (selected != null) {
            structure.setSelected(selected);
        }
        // A toggle state makes the node checkable, and checked only for tq3.On. Without one,
        // selected is used unless the role's a equals 4.
        if (toggleState != null) {
            structure.setCheckable(true);
            structure.setChecked(toggleState == tq3.On);
        } else if (selected != null && (role == null || role.a != 4)) {
            structure.setCheckable(true);
            structure.setChecked(selected);
        }
        xf0.a.getClass();
        // The password hint is the first string k02.n returns for wf0.b. An empty array throws
        // before sensitivity, visibility or class name are set.
        String[] passwordHints = k02.n(wf0.b);
        if (passwordHints.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        String passwordHint = passwordHints[0];
        String[] hints;
        int hasPasswordHint;
        // hasPasswordHint is 1 when contentType yields hints and ci.L0 returns true for them with
        // passwordHint.
        if (contentType != null && (hints = k02.n(contentType)) != null && ci.L0(hints, passwordHint)) {
            hasPasswordHint = 1;
        } else {
            hasPasswordHint = 0;
        }
        int passwordField;
        if (isPassword == 0 && hasPasswordHint == 0) {
            passwordField = 0;
        } else {
            passwordField = 1;
        }
        // The data is sensitive for a password flag or hint, or when n83.o was absent or true.
        // Visibility is INVISIBLE when xa2.e1() returns true.
        structure.setDataIsSensitive(passwordField != 0 || isSensitive);
        structure.setVisibility(!((xa2) node.k1.e).e1() ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        // dn0.m gets a builder over the text so far, the element's Y and '\n', and its result
        // becomes the new joined text.
        if (texts != null) {
            int size = texts.size();
            String joined = "";
            for (int index = 0; index < size; index++) {
                lg text = (lg) texts.get(index);
                joined = dn0.m(new StringBuilder(joined), text.Y, '\n');
            }
            structure.setText(joined);
            structure.setClassName("android.widget.TextView");
        }
        // Class names are set in the order TextView, role class, EditText, and each later call
        // replaces the earlier one. The role class applies only to nodes with no children.
        if (((k52) node.n()).isEmpty() && role != null) {
            String className = ya2.y(role.a);
            if (className != null) {
                structure.setClassName(className);
            }
        }
        if (isEditable != 0) {
            structure.setClassName("android.widget.EditText");
            if (maxTextLength != null) {
                structure.setMaxTextLength(maxTextLength.intValue());
            }
            // The password input type is set only for editable nodes, combining the text class
            // with the password variation.
            if (passwordField != 0) {
                structure.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    }

    /**
     * Copies the reader in chunks of 8192 chars until read returns -1; a read of 0 simply loops
     * again. The reader is not closed here, and any failure, checked or unchecked, is rethrown
     * unchanged through sneakyThrow.
     */
    public static final String readerToString(Reader reader) {
        try {
            StringWriter writer = new StringWriter();
            char[] buffer = new char[8192];
            for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                writer.write(buffer, 0, read);
            }
            return writer.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Big-endian bytes of {@code value}, followed by one byte holding their count. */
    public static byte[] longToBytesLengthLast(long value) {
        // Counts bytes the same way as longToBytesLengthFirst, but the count byte goes last. For
        // example, 300 gives {0x01, 0x2C, 2} and 0 gives {0, 1}.
        if (value >= 0L) {
            long remaining = value;
            int length = 1;
            while (true) {
                remaining >>= 8;
                if (remaining == 0L) {
                    break;
                }
                length++;
                length = (byte) length;
            }
            byte[] bytes = new byte[length + 1];
            bytes[length] = (byte) length;
            // Index 0 takes the most significant byte, with a shift of (length - 1) * 8.
            for (int index = 0; index < length; index++) {
                bytes[index] = (byte) (int) (value >> (length - index - 1) * 8);
            }
            return bytes;
        }
        xq1.f("'strLen' cannot be negative");
        return null;
    }

    /**
     * Runs one request: reads the command's input from streamIn, checks that nothing follows it,
     * writes the result to streamOut, then zeroes the buffers.
     */
    public static void processKeyCommand(String command, DataInputStream streamIn,
            ParcelFileDescriptor.AutoCloseOutputStream streamOut) {
        try {
            byte[] keyMaterial = null;
            byte[] result = null;
            try {
                switch (command) {
                    case "fingerprint": {
                        // The blob must get through KeyFile.toPublicKey, or the exception ends the
                        // command. The reply is the 32-byte SHA-256 of the raw blob.
                        byte[] keyFileBytes = readSizedBytes(streamIn, 2048);
                        KeyFile.toPublicKey(keyFileBytes);
                        result = MessageDigest.getInstance("SHA-256").digest(keyFileBytes);
                        break;
                    }
                    case "public": {
                        // Exactly 64 raw bytes are read, with no length prefix.
                        keyMaterial = readBytesFully(streamIn, 64);
                        KeyFile.require(keyMaterial.length == 64);
                        KemPrivateKey privateKey = new KemPrivateKey(new PrivateKeyParams(KeyFile.keyPurpose, keyMaterial, null));
                        byte[] encoded;
                        try {
                            encoded = privateKey.publicKey().getEncoded();
                        } finally {
                            // destroy runs even when encoding throws.
                            privateKey.destroy();
                        }
                        result = encoded;
                        break;
                    }
                    case "open": {
                        // The byte 1 is written and flushed after the key file parses and before
                        // the 64 key bytes are read. A parse failure therefore ends the request
                        // without that byte.
                        KeyFile keyFile = KeyFile.parseKeyFile(readSizedBytes(streamIn, 65536));
                        streamOut.write(1);
                        streamOut.flush();
                        keyMaterial = readBytesFully(streamIn, 64);
                        result = keyFile.deriveSharedKey(keyMaterial);
                        break;
                    }
                    case "seal": {
                        // The input layout is a 16-byte nonce, 32 key bytes, one unsigned count
                        // byte from 1 to 32, then that many length-prefixed files of up to 2048
                        // bytes each. A count of 0 or 33 fails before any file is read.
                        byte[] nonce = readBytesFully(streamIn, 16);
                        keyMaterial = readBytesFully(streamIn, 32);
                        int count = streamIn.readUnsignedByte();
                        if (count < 1 || count > 32) {
                            throw new IOException();
                        }
                        byte[][] keyFiles = new byte[count][];
                        for (int index = 0; index < count; index++) {
                            keyFiles[index] = readSizedBytes(streamIn, 2048);
                        }
                        result = KeyFile.createKeyFile(keyFiles, nonce, keyMaterial);
                        break;
                    }
                    case "generate": {
                        // reading the field makes sure KeyFile is initialized
                        byte[] magic = KeyFile.FILE_MAGIC;
                        // The reply is 64 fresh bytes from SecureRandom, and no input is read.
                        byte[] generated = new byte[64];
                        new SecureRandom().nextBytes(generated);
                        result = generated;
                        break;
                    }
                    // An unknown command fails with an IOException before any input is read. A
                    // null command throws NullPointerException from the switch, which is rethrown
                    // the same way.
                    default:
                        throw new IOException();
                }
                // the command must consume the whole input
                if (streamIn.read() != -1) {
                    throw new IOException();
                }
                // Output is written only after the input is fully checked, so a rejected request
                // sends nothing except, for open, the earlier byte 1.
                streamOut.write(result);
                streamOut.flush();
            } finally {
                // Both buffers are zeroed whether or not writing succeeded, so the reply bytes are
                // wiped after they are sent.
                if (keyMaterial != null) {
                    Arrays.fill(keyMaterial, (byte) 0);
                }
                if (result != null) {
                    Arrays.fill(result, (byte) 0);
                }
            }
        } catch (Throwable thrown) {
            // Any Throwable, including IOException and NoSuchAlgorithmException, propagates
            // unchanged even though the method declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Squares a 12-word unsigned integer into 24 words with the same Karatsuba layout as
     * multiplyFieldElements. The low half goes through Nat192.square and the high half x[6..11] is
     * squared inline. The middle term uses the squared difference, which is never negative and is
     * therefore always subtracted.
     */
    public static void squareFieldElements(int[] x, int[] zz) {
        Nat192.square(x, zz);
        long x0 = x[6] & 0xffffffffL;
        int i = 5;
        int zzIndex = 12;
        int lowWord = 0;
        // From x[11] down to x[7], each square is stored shifted right by one bit into the word
        // pairs of zz[14..23]. lowWord carries each square's low bit into the top of the pair
        // below. The square of x[6] is handled after the loop.
        while (true) {
            int next = i - 1;
            long xi = x[i + 6] & 0xffffffffL;
            long square = xi * xi;
            zz[zzIndex + 11] = (int) (square >>> 33) | lowWord << 31;
            int nextIndex = zzIndex - 2;
            zz[zzIndex + 10] = (int) (square >>> 1);
            lowWord = (int) square;
            if (next <= 0) {
                long p0 = x0 * x0;
                zz[12] = (int) p0;
                long x1 = x[7] & 0xffffffffL;
                long zz2 = zz[14] & 0xffffffffL;
                // The cross products of the high words are then accumulated. Each result word is
                // shifted left by one and takes the top bit of the word below, which doubles the
                // cross terms and restores the halved squares.
                long acc1 = x1 * x0 + (lowWord << 31 & 0xffffffffL | p0 >>> 33);
                int w1 = (int) acc1;
                zz[13] = w1 << 1 | (int) (p0 >>> 32) & 1;
                long x2 = x[8] & 0xffffffffL;
                long zz3 = zz[15] & 0xffffffffL;
                long zz4 = zz[16] & 0xffffffffL;
                long acc2 = x2 * x0 + (zz2 + (acc1 >>> 32));
                int w2 = (int) acc2;
                zz[14] = w2 << 1 | w1 >>> 31;
                long acc3 = StaticHelpers.mulAddLongs(x2, x1, acc2 >>> 32, zz3);
                long zz4Sum = zz4 + (acc3 >>> 32);
                long x3 = x[9] & 0xffffffffL;
                long zz5 = (zz[17] & 0xffffffffL) + (zz4Sum >>> 32);
                int zz6Word = zz[18];
                long acc4 = x3 * x0 + (acc3 & 0xffffffffL);
                int w3 = (int) acc4;
                zz[15] = w2 >>> 31 | w3 << 1;
                long acc5 = StaticHelpers.mulAddLongs(x3, x1, acc4 >>> 32, zz4Sum & 0xffffffffL);
                long acc6 = StaticHelpers.mulAddLongs(x3, x2, acc5 >>> 32, zz5 & 0xffffffffL);
                long zz6 = (zz6Word & 0xffffffffL) + (zz5 >>> 32) + (acc6 >>> 32);
                long x4 = x[10] & 0xffffffffL;
                long zz7 = (zz[19] & 0xffffffffL) + (zz6 >>> 32);
                long zz8 = (zz[20] & 0xffffffffL) + (zz7 >>> 32);
                long acc7 = x4 * x0 + (acc5 & 0xffffffffL);
                int w4 = (int) acc7;
                zz[16] = w4 << 1 | w3 >>> 31;
                long acc8 = StaticHelpers.mulAddLongs(x4, x1, acc7 >>> 32, acc6 & 0xffffffffL);
                long acc9 = StaticHelpers.mulAddLongs(x4, x2, acc8 >>> 32, zz6 & 0xffffffffL);
                long acc10 = StaticHelpers.mulAddLongs(x4, x3, acc9 >>> 32, zz7 & 0xffffffffL);
                long zz8Sum = zz8 + (acc10 >>> 32);
                long x5 = x[11] & 0xffffffffL;
                long zz9 = (zz[21] & 0xffffffffL) + (zz8Sum >>> 32);
                long zz10 = (zz[22] & 0xffffffffL) + (zz9 >>> 32);
                long acc11 = x5 * x0 + (acc8 & 0xffffffffL);
                int w5 = (int) acc11;
                zz[17] = w4 >>> 31 | w5 << 1;
                long acc12 = StaticHelpers.mulAddLongs(x5, x1, acc11 >>> 32, acc9 & 0xffffffffL);
                long acc13 = StaticHelpers.mulAddLongs(x5, x2, acc12 >>> 32, acc10 & 0xffffffffL);
                long acc14 = StaticHelpers.mulAddLongs(x5, x3, acc13 >>> 32, zz8Sum & 0xffffffffL);
                long acc15 = StaticHelpers.mulAddLongs(x5, x4, acc14 >>> 32, zz9 & 0xffffffffL);
                long zz10Sum = zz10 + (acc15 >>> 32);
                int w6 = (int) acc12;
                zz[18] = w5 >>> 31 | w6 << 1;
                int w7 = (int) acc13;
                zz[19] = w6 >>> 31 | w7 << 1;
                int w8 = (int) acc14;
                zz[20] = w7 >>> 31 | w8 << 1;
                int w9 = (int) acc15;
                zz[21] = w8 >>> 31 | w9 << 1;
                int w10 = (int) zz10Sum;
                zz[22] = w9 >>> 31 | w10 << 1;
                // + binds tighter than <<, so the final carry is added to zz[23] before the shift.
                zz[23] = zz[23] + (int) (zz10Sum >>> 32) << 1 | w10 >>> 31;
                // These steps fold the halves into words 6..17 exactly as in
                // multiplyFieldElements.
                int carry18 = Nat192.addToEachOther(zz, 6, zz, 12);
                int carry = Nat192.addTo(zz, 18, zz, 12, Nat192.addTo(zz, 0, zz, 6, 0) + carry18) + carry18;
                int[] dx = new int[6];
                // The sign diff returns is not needed here, because (high - low) squared is the
                // same in either order.
                Nat192.diff(x, 6, x, 0, dx, 0);
                int[] tt = new int[12];
                Nat192.square(dx, tt);
                // Subtracting the squared difference from words 6..17 leaves the middle term, and
                // the borrow plus carry is propagated from word 18 onward.
                Nat.addWordAt(24, Nat.subFrom(12, tt, 0, zz, 6) + carry, zz, 18);
                return;
            }
            zzIndex = nextIndex;
            i = next;
        }
    }

    /**
     * Returns every other element of the range, starting from first. An IntRange's step is 1, so
     * the step here is 2, and fromClosedRange trims last to an element that can be reached: 0..9
     * gives 0, 2, 4, 6, 8 with last equal to 8.
     */
    public static kotlin.ranges.IntProgression progressionToSpec(kotlin.ranges.IntRange progression) {
        int first = progression.getFirst();
        int last = progression.getLast();
        int step = progression.getStep() > 0 ? 2 : -2;
        return kotlin.ranges.IntProgression.Companion.fromClosedRange(first, last, step);
    }

    /**
     * Returns defaultValue when the property is unset or cannot be read. A set value must parse
     * through ih3.V and lie within minValue..maxValue inclusive; otherwise an
     * IllegalStateException names the property and the value. defaultValue itself is not
     * range-checked.
     */
    public static final long getLongSystemProperty(String propertyName, long defaultValue, long minValue,
            long maxValue) {
        int ignored = mk3.a;
        String value = null;
        try {
            value = System.getProperty(propertyName);
        } catch (SecurityException e) {
            // treated as an unset property
        }
        if (value == null) {
            return defaultValue;
        }
        Long parsed = ih3.V(value);
        if (parsed == null) {
            throw new IllegalStateException(("System property '" + propertyName + "' has unrecognized value '"
                    + value + "'").toString());
        }
        long longValue = parsed;
        if (minValue > longValue || longValue > maxValue) {
            throw new IllegalStateException(("System property '" + propertyName + "' should be in range "
                    + minValue + ".." + maxValue + ", but is '" + longValue + "'").toString());
        }
        return longValue;
    }

    /**
     * Accepts 1..Integer.MAX_VALUE when bit 8 of mask is set, and 1..2097150 otherwise. Both
     * limits fit in an int, so the cast cannot truncate a checked value. With mask 0, a property
     * of "3000000" throws.
     */
    public static int getIntSystemProperty(int defaultValue, int mask, String propertyName) {
        return (int) getLongSystemProperty(propertyName, defaultValue, 1L,
                (mask & 8) != 0 ? Integer.MAX_VALUE : 2097150);
    }

    /**
     * Builds the half-open range start..end-1. An end of Integer.MIN_VALUE would wrap end - 1
     * around to MAX_VALUE, so EMPTY is returned instead. (0, 5) gives 0..4, and (5, 5) gives 5..4,
     * which is empty.
     */
    public static kotlin.ranges.IntRange intRangeUntil(int start, int end) {
        if (end <= Integer.MIN_VALUE) {
            kotlin.ranges.IntRange empty = kotlin.ranges.IntRange.Companion.getEMPTY();
            return empty;
        }
        return new kotlin.ranges.IntRange(start, end - 1);
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown as is and callers
     * need no throws clause. The RuntimeException return type lets callers write throw
     * sneakyThrow(e), although the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
