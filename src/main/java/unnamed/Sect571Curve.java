/*
 * Curve over a binary field of size 571 with coefficient b equal to 1 and cofactor 2, providing
 * points, field elements and a batch multiplier that packs point coordinates into one long array.
 * The generator field element, its inverse and a one-entry element set are built once at class
 * load. Each curve instance creates its own point at infinity.
 */
package unnamed;

import java.math.BigInteger;

public final class Sect571Curve extends ECCurveBase {
    public static final FieldElement[] fieldElementSet;
    public static final Sect571FieldElement generatorX;
    public static final Sect571FieldElement generatorXInverse;
    public final Sect571Point infinityPoint;

    @Override
    public final CurveFactory cloneCurve() {
        return new Sect571Curve();
    }

    @Override
    public final Popup createBatchMultiplier(CurvePoint[] points, int ePointCount) {
        // Each point takes 18 longs, 9 limbs for x followed by 9 for y: the third point's x starts
        // at 36 and its y at 45.
        long[] array = new long[ePointCount * 18];
        int offset = 0;

        for(int ix = 0; ix < ePointCount; ++ix) {
            CurvePoint ePoint = points[ix];
            ComposeUtils2.store(offset, ((Sect571FieldElement) ePoint.x).limbs, array);
            ComposeUtils2.store(offset + 9, ((Sect571FieldElement) ePoint.y).limbs, array);
            offset += 18;
        }

        return new Sect571Multiplier(this, ePointCount, array, (byte) 1);
    }

    @Override
    public final CurvePoint createPoint(FieldElement x, FieldElement y) {
        return new Sect571Point(this, x, y, (byte) 18);
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger x) {
        return new Sect571FieldElement(x);
    }

    @Override
    public final int getFieldSize() {
        return 571;
    }

    @Override
    public final CurvePoint getInfinity() {
        return infinityPoint;
    }

    @Override
    public final boolean supportsCoordinate(int coord) {
        // Only coordinate system 6 is supported, the same one the constructor selects.
        return coord == 6;
    }

    public Sect571Curve() {
        super(571, 2, 5, 10);
        this.infinityPoint = new Sect571Point(this, null, null, (byte) 18);

        BigInteger one = BigInteger.valueOf(1L);
        this.coefficientB = new Sect571FieldElement(one);
        this.generator = generatorX;
        this.order = new BigInteger(1, HexCodec.decode("03FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFE661CE18FF55987308059B186823851EC7DD9CA1161DE93D5174D66E8382E9BB2FE84E47"));
        this.cofactor = BigInteger.valueOf(2L);
        this.coordinateSystem = 6;
    }


    static {
        fieldElementSet = new FieldElement[]{new Sect571FieldElement(CurveParams.coefficientB)};
        generatorX = new Sect571FieldElement(new BigInteger(1, HexCodec.decode("02F40E7E2221F295DE297117B7F3D62F5C6A97FFCB8CEFF1CD6BA8CE4A9A18AD84FFABBD8EFA59332BE7AD6756A66E294AFD185A78FF12AA520E4DE739BACA0C7FFEFF7F2955727A")));
        // Computed once at class load, so every instance shares the same inverse.
        generatorXInverse = (Sect571FieldElement) generatorX.invert();
    }
}
