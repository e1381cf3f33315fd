// Stands in for camera-pipe's thread name factory; b(b, prefix) names a thread.
package unnamed;

public final class je {
    public static final je b = new je();

    public static he b(je factory, String prefix) {
        return new he(prefix);
    }
}
