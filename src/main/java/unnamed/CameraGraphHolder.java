/*
 * Holds a HostFactory fixed at construction and a GraphHandle field that is assigned later.
 * getCameraGraph returns that handle, and while it is still null it calls UiKit.throwUninitialized
 * with the field name instead.
 */
package unnamed;

public final class CameraGraphHolder {
    public GraphHandle cameraGraph;
    public final HostFactory hostFactory;

    public CameraGraphHolder(HostFactory hostFactory) {
        this.hostFactory = hostFactory;
    }

    public final GraphHandle getCameraGraph() {
        GraphHandle graph = this.cameraGraph;
        if (graph == null) {
            UiKit.throwUninitialized("cameraGraph");
            throw null;
        }
        return graph;
    }
}
