/*
 * Holds a saved capture's path and message list, with equality, hash and text form built from both
 * fields.
 */
package unnamed;

import java.util.List;

/** A published capture: its path in the volume and the string resources of its notes. */
public final class Saved implements CaptureState {
    public final String path;
    public final List messages;

    public Saved(String path, List messages) {
        this.path = path;
        this.messages = messages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Saved)) {
            return false;
        }
        Saved saved = (Saved) obj;
        return path.equals(saved.path) && messages.equals(saved.messages);
    }

    @Override
    public final int hashCode() {
        // The hash is the path's hash times 31 plus the list's hash. It agrees with equals, which
        // compares the same two fields.
        return path.hashCode() * 31 + messages.hashCode();
    }

    @Override
    public final String toString() {
        return "Saved(path=" + path + ", messages=" + messages + ")";
    }
}
