/*
 * Curve over a 224-bit field whose elements are FieldElement224 values held in 7 int limbs, which
 * is 28 bytes. The constructor sets the coefficients, the base order and cofactor 1, and selects
 * coordinate system 2, the only one supportsCoordinateSystem accepts. createPoint gives each point
 * the shared precomputed array, and batchNormalize packs point coordinates into one flat int
 * table.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class Field224Curve extends BaseCurve {
    public static final BigInteger order = FieldElement224.Q;
    public static final FieldElement[] precomputed = {new FieldElement224(CurveParams.unit)};
    /**
     * Point with null coordinates, built once per curve instance and returned by getInfinity.
     */
    public final Point infinity = new Point(this, null, null, (byte) 9);

    public Field224Curve() {
        super(order);
        this.coefA = new FieldElement224(CurveParams.coefficientA);
        this.coefB = new FieldElement224(BigInteger.valueOf(5));
        this.baseOrder = new BigInteger(1, HexCodec.decode("010000000000000000000000000001DCE8D2EC6184CAF0A971769FB1F7"));
        this.cofactor = BigInteger.valueOf(1);
        this.coordinateSystem = 2;
    }

    @Override
    public final CurveFactory clone() {
        return new Field224Curve();
    }

    @Override
    public final Popup batchNormalize(CurvePoint[] points, int count) {
        int[] table = new int[count * 14];
        int offset = 0;
        for (int index = 0; index < count; index++) {
            CurvePoint curvePoint = points[index];
            Limbs.pack(offset, ((FieldElement224) curvePoint.x).limbs, table);
            Limbs.pack(offset + 7, ((FieldElement224) curvePoint.y).limbs, table);
            offset += 14;
        }
        return new PrecomputedPoints(this, count, table, (byte) 8);
    }

    @Override
    public final CurvePoint createPoint(FieldElement x, FieldElement y) {
        return new Point(this, x, y, precomputed, (byte) 9);
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        return new FieldElement224(bigInteger);
    }

    @Override
    public final int getFieldBits() {
        return 224;
    }

    @Override
    public final CurvePoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final int getFieldSize() {
        return 28;
    }

    @Override
    public final FieldElement randomPoint(SecureRandom random) {
        int[] limbs = new int[7];
        do {
            byte[] bytes = new byte[28];
            do {
                random.nextBytes(bytes);
                ByteEncoding.decodeInto(bytes, limbs, 7);
            } while (StorageUtils.compare(7, limbs, Constants.MODULUS) == 0);
        } while (StorageUtils.checkRange(7, limbs) != 0);
        return new FieldElement224(limbs);
    }

    @Override
    public final boolean supportsCoordinateSystem(int system) {
        return system == 2;
    }

    @Override
    public final BigInteger getQ() {
        return order;
    }
}
