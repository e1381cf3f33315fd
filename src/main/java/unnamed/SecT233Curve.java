/*
 * Defines a binary-field elliptic curve with field size 233. The constructor fixes its
 * coefficients, order, cofactor and coordinate system, and the factory methods wrap values in
 * BinaryFieldElement and BinaryCurvePoint for it. Coordinate system 6, the one set in the
 * constructor, is the only one accepted.
 */
package unnamed;

import java.math.BigInteger;

public final class SecT233Curve extends ECCurveBase {
    public static final FieldElement[] defaultElements = {new BinaryFieldElement(CurveParams.coefficientB)};
    public final BinaryCurvePoint infinity;

    public SecT233Curve() {
        super(233, 74, 0, 0);
        // One infinity point is built per curve instance and returned by getInfinity.
        infinity = new BinaryCurvePoint(this, null, null, (byte) 11);
        coefficientA = new BinaryFieldElement(BigInteger.valueOf(1));
        coefficientB = new BinaryFieldElement(new BigInteger(1, HexCodec.decode("0066647EDE6C332C7F8C0923BB58213B333B20E9CE4281FE115F7D8F90AD")));
        order = new BigInteger(1, HexCodec.decode("01000000000000000000000000000013E974E72F8A6922031D2603CFE0D7"));
        cofactor = BigInteger.valueOf(2);
        coordinateSystem = 6;
    }

    @Override
    public final Popup encodePoints(CurvePoint[] points, int count) {
        // Each point fills eight longs, x in the first four and y in the next four, so count 3
        // gives 24 longs with the second point starting at offset 8. points must hold count
        // entries with BinaryFieldElement coordinates, or the cast or index fails.
        long[] elements = new long[count * 8];
        int offset = 0;

        for (int i = 0; i < count; i++) {
            CurvePoint point = points[i];
            TextRangeUtils.copyWords(offset, ((BinaryFieldElement) point.x).words, elements);
            TextRangeUtils.copyWords(offset + 4, ((BinaryFieldElement) point.y).words, elements);
            offset += 8;
        }

        return new PrecomputedPoints(this, count, elements, (byte) 24);
    }

    @Override
    public final boolean isValidCoordinateSystem(int system) {
        return system == 6;
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger value) {
        return new BinaryFieldElement(value);
    }

    @Override
    public final int getFieldSize() {
        return 233;
    }

    @Override
    public final CurveFactory cloneCurve() {
        return new SecT233Curve();
    }

    @Override
    public final CurvePoint createRawPoint(FieldElement x, FieldElement y) {
        return new BinaryCurvePoint(this, x, y, (byte) 11);
    }

    @Override
    public final CurvePoint getInfinity() {
        return infinity;
    }
}
