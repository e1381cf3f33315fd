// Stands in for CameraX's StreamSharing use case (one stream shared by several use cases).
package unnamed;

public final class StreamContract extends UseCase {
}
