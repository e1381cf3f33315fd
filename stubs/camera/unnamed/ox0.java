// Stands in for CameraX's EncoderCallback: output config updates (r) and encoded data (a).
package unnamed;

public interface ox0 {
    void r(h4 config);

    void a(mx0 data);
}
