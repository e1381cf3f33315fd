// Stands in for CameraX's CaptureConfig of a session: surfaces, tags, template (-1 = unset),
// camera capture callbacks and implementation options.
package unnamed;

import java.util.List;

public final class CaptureMetadata {
    public static final Object DEFAULT = new Object();
    public final List surfaces;
    public final ExtrasBuilder tags;
    public final int template;
    public final List callbacks;
    public final OptionsBundle options;

    public CaptureMetadata(List surfaces, ExtrasBuilder tags, int template, List callbacks, OptionsBundle options) {
        this.surfaces = surfaces;
        this.tags = tags;
        this.template = template;
        this.callbacks = callbacks;
        this.options = options;
    }
}
