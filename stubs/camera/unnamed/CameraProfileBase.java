// Stands in for the base of a camera preview profile: preview size and layout constraints.
package unnamed;

import android.util.Size;
import java.util.List;

public abstract class CameraProfileBase {
    public final Size previewSize;
    public final int scaledPreviewViewSize;
    public final String additionalInfo;
    public final ProfileOption feedFov;
    public final ProfileOption2 verticalScreenMargin;
    public final ProfileOption3 horizontalScreenMargin;
    public final ProfileOption4 safeDistanceFromScreenBounds;
    public final List allowedPreviewSizes;

    public CameraProfileBase(Size previewSize, int scaledPreviewViewSize, String additionalInfo, ProfileOption feedFov,
            ProfileOption2 verticalScreenMargin, ProfileOption3 horizontalScreenMargin,
            ProfileOption4 safeDistanceFromScreenBounds, List allowedPreviewSizes) {
        this.previewSize = previewSize;
        this.scaledPreviewViewSize = scaledPreviewViewSize;
        this.additionalInfo = additionalInfo;
        this.feedFov = feedFov;
        this.verticalScreenMargin = verticalScreenMargin;
        this.horizontalScreenMargin = horizontalScreenMargin;
        this.safeDistanceFromScreenBounds = safeDistanceFromScreenBounds;
        this.allowedPreviewSizes = allowedPreviewSizes;
    }
}
