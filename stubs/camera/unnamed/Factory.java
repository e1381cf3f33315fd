// Stands in for camera-pipe's CameraGraph factory: builds a graph for an operating mode and session config.
package unnamed;

import java.util.Map;

public interface Factory {
    Object create(int operatingMode, CaptureBundle bundle, boolean isExtension, CameraGraphHolder graph, Object listener,
            Map sessionParameters, Map extraParameters);
}
