// Stands in for a camera2 interop hook: request options added for a capture config.
package unnamed;

import java.util.Map;

public interface CaptureOptionProvider {
    Map getOptions(CaptureMetadata config);
}
