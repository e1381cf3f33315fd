// Stands in for CameraX's Quirks: the device quirks present (the stand-in camera has none).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class QuirkSet {
    public final List quirks;

    public QuirkSet(List quirks) {
        this.quirks = quirks;
    }

    public ArrayList getAll(Class type) {
        ArrayList found = new ArrayList();
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                found.add(quirk);
            }
        }
        return found;
    }

    public boolean contains(Class type) {
        return !getAll(type).isEmpty();
    }
}
