// Stands in for CameraX's session Config options.
package unnamed;

import java.util.Map;

public final class SessionOptions {
    public final Map options;

    public SessionOptions(Map options) {
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SessionOptions && ((SessionOptions) o).options.equals(this.options);
    }

    @Override
    public int hashCode() {
        return this.options.hashCode();
    }
}
