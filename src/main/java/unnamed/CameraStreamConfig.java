/*
 * Holds the output configurations of one camera stream and rejects, at construction, a list whose
 * outputs do not all share the first output's format.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class CameraStreamConfig {
    public final List outputs;

    public CameraStreamConfig(List outputs) {
        this.outputs = outputs;
        OutputConfig outputsFormat = (OutputConfig) ListUtils.first(outputs);
        // The first output is the reference format; the loop runs only for a non-empty list and
        // also compares the first element with itself.
        if (!outputs.isEmpty()) {
            Iterator iterator = outputs.iterator();
            while (iterator.hasNext()) {
                if (((OutputConfig) iterator.next()).format != outputsFormat.format) {
                    ConfigErrors.fail("All outputs must have the same format!");
                    throw null;
                }
            }
        }
    }

    @Override
    public final String toString() {
        // The image source part is always printed as null.
        String str = "CameraStream.Config(outputs=" + this.outputs + ", imageSourceConfig=null)";
        return str;
    }
}
