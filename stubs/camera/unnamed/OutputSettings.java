// Stands in for the settings of CameraX's OutputOptions builders: file size limit (0 = none),
// destination descriptor or Uri.
package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

public final class OutputSettings {
    public long limit;
    public ParcelFileDescriptor descriptor;
    public Uri output;
}
