// Stands in for CameraX holders read by merged tasks: an audio source (source) and the camera-pipe
// session settings (mode flag, session config bundle, session and extra parameters).
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class Holder2 {
    public AudioRecorder source;
    public final MutableStateFlow modeFlag = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow bundle = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow sessionParams = StateFlowKt.MutableStateFlow(java.util.Collections.emptyMap());
    public final MutableStateFlow extraParams = StateFlowKt.MutableStateFlow(java.util.Collections.emptyMap());
}
