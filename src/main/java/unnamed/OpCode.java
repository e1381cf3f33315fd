/*
 * A single class stands for eleven two-argument functions, each picked by the byte code fixed at
 * construction; the shared constants KIND_ZERO to KIND_TEN hold codes 0 to 10. Codes 0 to 8 all
 * run the same body, which asks the composer whether the content changed and skips to the end of
 * the group if it did not. Code 9 makes the same check but, when there is a change, also starts
 * group 6 on ComposerTrace. Any other code, including KIND_TEN, reads a Timestamp and returns
 * either Boolean false or an Integer.
 */
package unnamed;

import kotlin.Unit;

public final class OpCode implements SuspendFunction2 {
    /**
     * The constants are declared out of numeric order (4 before 3, 7 before 6), but each name
     * matches its code.
     */
    public static final OpCode KIND_ZERO = new OpCode((byte) 0);
    public static final OpCode KIND_ONE = new OpCode((byte) 1);
    public static final OpCode KIND_TWO = new OpCode((byte) 2);
    public static final OpCode KIND_FOUR = new OpCode((byte) 4);
    public static final OpCode KIND_THREE = new OpCode((byte) 3);
    public static final OpCode KIND_FIVE = new OpCode((byte) 5);
    public static final OpCode KIND_SEVEN = new OpCode((byte) 7);
    public static final OpCode KIND_SIX = new OpCode((byte) 6);
    public static final OpCode KIND_EIGHT = new OpCode((byte) 8);
    public static final OpCode KIND_NINE = new OpCode((byte) 9);
    public static final OpCode KIND_TEN = new OpCode((byte) 10);
    public final byte code;

    public OpCode(byte b) {
        this.code = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.code;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (b) {
            case 0:
                ChangedContext composer = (ChangedContext) obj;
                int intValue = ((Number) obj2).intValue();
                // The int argument is split into bit 0 and a test on the low two bits. A value of
                // 2 (binary 10) gives hasChange(0, false), 3 gives hasChange(1, true), and 0 gives
                // hasChange(0, true).
                int i2 = intValue & 1;
                if ((intValue & 3) != 2) {
                    z = true;
                }
                // When hasChange reports no change, skipToEnd skips the rest of the group. Cases 1
                // to 8 below repeat this body unchanged.
                if (!composer.hasChange(i2, z)) {
                    composer.skipToEnd();
                }
                return unit;
            case 1:
                ChangedContext composer2 = (ChangedContext) obj;
                int intValue2 = ((Number) obj2).intValue();
                int i3 = intValue2 & 1;
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                if (!composer2.hasChange(i3, z)) {
                    composer2.skipToEnd();
                }
                return unit;
            case 2:
                ChangedContext composer3 = (ChangedContext) obj;
                int intValue3 = ((Number) obj2).intValue();
                int i4 = intValue3 & 1;
                if ((intValue3 & 3) != 2) {
                    z = true;
                }
                if (!composer3.hasChange(i4, z)) {
                    composer3.skipToEnd();
                }
                return unit;
            case 3:
                ChangedContext composer4 = (ChangedContext) obj;
                int intValue4 = ((Number) obj2).intValue();
                int i5 = intValue4 & 1;
                if ((intValue4 & 3) != 2) {
                    z = true;
                }
                if (!composer4.hasChange(i5, z)) {
                    composer4.skipToEnd();
                }
                return unit;
            case 4:
                ChangedContext composer5 = (ChangedContext) obj;
                int intValue5 = ((Number) obj2).intValue();
                int i6 = intValue5 & 1;
                if ((intValue5 & 3) != 2) {
                    z = true;
                }
                if (!composer5.hasChange(i6, z)) {
                    composer5.skipToEnd();
                }
                return unit;
            case 5:
                ChangedContext composer6 = (ChangedContext) obj;
                int intValue6 = ((Number) obj2).intValue();
                int i7 = intValue6 & 1;
                if ((intValue6 & 3) != 2) {
                    z = true;
                }
                if (!composer6.hasChange(i7, z)) {
                    composer6.skipToEnd();
                }
                return unit;
            case 6:
                ChangedContext composer7 = (ChangedContext) obj;
                int intValue7 = ((Number) obj2).intValue();
                int i8 = intValue7 & 1;
                if ((intValue7 & 3) != 2) {
                    z = true;
                }
                if (!composer7.hasChange(i8, z)) {
                    composer7.skipToEnd();
                }
                return unit;
            case 7:
                ChangedContext composer8 = (ChangedContext) obj;
                int intValue8 = ((Number) obj2).intValue();
                int i9 = intValue8 & 1;
                if ((intValue8 & 3) != 2) {
                    z = true;
                }
                if (!composer8.hasChange(i9, z)) {
                    composer8.skipToEnd();
                }
                return unit;
            case 8:
                ChangedContext composer9 = (ChangedContext) obj;
                int intValue9 = ((Number) obj2).intValue();
                int i10 = intValue9 & 1;
                if ((intValue9 & 3) != 2) {
                    z = true;
                }
                if (!composer9.hasChange(i10, z)) {
                    composer9.skipToEnd();
                }
                return unit;
            case 9:
                ChangedContext composer10 = (ChangedContext) obj;
                int intValue10 = ((Number) obj2).intValue();
                int i11 = intValue10 & 1;
                if ((intValue10 & 3) != 2) {
                    z = true;
                }
                // Case 9 is the only branch that does extra work on a change: it opens group 6 on
                // ComposerTrace with this composer.
                if (composer10.hasChange(i11, z)) {
                    ComposerTrace.INSTANCE.startGroup(6, composer10);
                } else {
                    composer10.skipToEnd();
                }
                return unit;
            default:
                // The default branch casts the second argument to Timestamp. A value of 16 returns
                // Boolean false; any other value, such as 20, returns
                // Integer.valueOf(ContextUtils.toInt(20)), so callers can get either type.
                Session session = (Session) obj;
                long value = ((Timestamp) obj2).value;
                return value == 16 ? false : Integer.valueOf(ContextUtils.toInt(value));
        }
    }
}
