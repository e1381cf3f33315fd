package unnamed;

import java.util.List;

/** Where an object sits in a composition: the path of group keys (and slot) and the composition. */
public final class InspectionResult {
    public final List path;
    public final Object composition;

    public InspectionResult(List path, Object composition) {
        this.path = path;
        this.composition = composition;
    }
}
