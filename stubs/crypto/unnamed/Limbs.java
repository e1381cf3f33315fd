// Stands in for BouncyCastle's Nat224.copy: seven 32-bit limbs into a table at an offset.
package unnamed;

public final class Limbs {
    public static void pack(int offset, int[] limbs, int[] table) {
        System.arraycopy(limbs, 0, table, offset, 7);
    }
}
