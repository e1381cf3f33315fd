/*
 * Exposes defaultValue as zero; loading the class also runs one ColorMath and one HashUtil call.
 */
package unnamed;

public abstract class ThemeDefaults {

    public static final int defaultValue;

    static {
        defaultValue = 0;
        ColorMath.fromLong(4284900966L);
        HashUtil.fromCode(3);
    }
}
