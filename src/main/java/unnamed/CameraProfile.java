package unnamed;

import android.util.Size;

import java.util.List;

/**
 * Passes every argument to CameraProfileBase unchanged and adds no state or behaviour of its own.
 */
public final class CameraProfile extends CameraProfileBase {

  public CameraProfile(Size previewSize, int scaledPreviewViewSize, String additionalInfo,
                  ProfileOption feedFov, ProfileOption2 verticalScreenMargin,
                  ProfileOption3 horizontalScreenMargin, ProfileOption4 safeDistanceFromScreenBounds,
                  List allowedPreviewSizes) {

      super(previewSize, scaledPreviewViewSize, additionalInfo, feedFov, verticalScreenMargin, horizontalScreenMargin,
              safeDistanceFromScreenBounds, allowedPreviewSizes);

  }
}
