/*
 * Registers three spec instances in a static map under sqisign_lvl1, sqisign_lvl3 and sqisign_lvl5
 * for lookup by name; each comes from the no-argument constructor and holds no fields.
 */
package unnamed;

import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;

public final class SqisignParamSpec implements AlgorithmParameterSpec {
    public static final HashMap sqisignSpecs;

    static {
        SqisignParamSpec spec1 = new SqisignParamSpec();
        SqisignParamSpec spec3 = new SqisignParamSpec();
        SqisignParamSpec spec5 = new SqisignParamSpec();
        HashMap map = new HashMap();
        sqisignSpecs = map;
        map.put("sqisign_lvl1", spec1);
        sqisignSpecs.put("sqisign_lvl3", spec3);
        sqisignSpecs.put("sqisign_lvl5", spec5);
    }
}
