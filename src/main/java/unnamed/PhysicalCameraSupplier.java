/*
 * Supplies one of three camera values from the session's camera context, chosen by the type byte
 * fixed at construction. Type 0 builds an ordered set with one entry per physical camera id that
 * the logical metadata lists. Type 1 passes the context metadata to CameraMetadataStatics.of. Any
 * other type returns a new CameraConfig.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PhysicalCameraSupplier implements NullaryFunction {

    public final byte type;
    public final CameraSession session;

    public PhysicalCameraSupplier(CameraSession session, byte type) {
        this.type = type;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                CameraContext streamConfig = this.session.context;
                LogicalCameraMetadata stream = (LogicalCameraMetadata) streamConfig.metadata;
                Iterable streamInfo = (Iterable) ((Set) stream.physicalCameraIds.getValue());
                // LinkedHashSet keeps the entries in the order the ids are iterated.
                Collection cameras = new LinkedHashSet();

                for (Object item : streamInfo) {
                    PhysicalCameraId cameraId = (PhysicalCameraId) item;
                    String physicalId = cameraId.id;
                    CameraIdentifier physicalStream = new CameraIdentifier(physicalId);
                    LogicalCameraMetadata logical = (LogicalCameraMetadata) streamConfig.metadata;
                    // The id was read from this same set, so the check normally passes; if it
                    // fails, an IllegalStateException names the id and the logical camera.
                    if (!((Set) logical.physicalCameraIds.getValue()).contains(cameraId)) {
                        String message = PhysicalCameraId.describe(physicalId) + " is not a valid physical camera on " + logical;
                        throw new IllegalStateException(message.toString());
                    }

                    // Each physical camera gets its own context, which pairs its identifier with
                    // the metadata that the logical camera's provider returns for that id.
                    CameraMetadata physicalMetadata = logical.metadataProvider.forCamera(physicalId);
                    CameraContext physicalContext = new CameraContext(physicalStream, physicalMetadata);
                    cameras.add(new PhysicalCameraEntry(physicalContext));
                }

                return cameras;
            }
            case 1: {
                CameraMetadataStatics statics = CameraMetadata.statics;
                CameraMetadata metadata = this.session.context.metadata;
                statics.getClass();
                return CameraMetadataStatics.of(metadata);
            }
            default: {
                CameraContext openGLConfig = this.session.context;
                CameraConfig config = new CameraConfig();
                String versionString = openGLConfig.cameraId.value;
                return config;
            }
        }
    }
}
