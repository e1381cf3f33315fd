/*
 * Declares AppVersion, an OperationBase built from three ints, with CURRENT fixed at 1, 0, 2.
 */
package unnamed;

public final class AppVersion extends OperationBase {
    public static final AppVersion CURRENT = new AppVersion(1, 0, 2);

    public AppVersion(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
