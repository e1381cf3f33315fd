// Stands in for the recorder settings a CameraX muxer factory is made with (the stand-in reads none).
package unnamed;

public final class MuxerConfig {
}
