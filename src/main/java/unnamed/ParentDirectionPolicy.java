/*
 * Measure policy whose measure step sets the stored layout direction on the host view as its
 * parent direction. It then returns scope.p0 given zeros, an empty map and the empty placement
 * lambda; it ignores children and constraints.
 */
package unnamed;

import java.util.List;

public final class ParentDirectionPolicy implements MeasurePolicy {
    public final HostView view;
    public final LayoutDirection layoutDirection;

    public ParentDirectionPolicy(HostView view, LayoutDirection layoutDirection) {
        this.view = view;
        this.layoutDirection = layoutDirection;
    }

    public final o12 measure(p12 scope, List list, long constraints) {
        // Runs on every measure pass, so the direction is reapplied each time the layout is
        // measured.
        view.setParentLayoutDirection(layoutDirection);
        CommonLambdas placement = CommonLambdas.emptyPlacement;
        return scope.p0(0, 0, EmptyMapHolder.INSTANCE, placement);
    }
}
