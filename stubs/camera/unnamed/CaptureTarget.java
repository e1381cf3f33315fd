// Stands in for a capture target a recorder forwards results to: its request plan.
package unnamed;

public final class CaptureTarget {
    public final RequestPlan requestPlan;

    public CaptureTarget(RequestPlan requestPlan) {
        this.requestPlan = requestPlan;
    }
}
