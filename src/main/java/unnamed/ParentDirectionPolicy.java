package unnamed;

import java.util.List;

public final class ParentDirectionPolicy implements LayoutPolicy {
    public final DirectionAwareView view;
    public final LayoutDir layoutDirection;

    public ParentDirectionPolicy(DirectionAwareView view, LayoutDir layoutDirection) {
        this.view = view;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final o12 measure(p12 scope, List list, long constraints) {
        view.setParentLayoutDirection(layoutDirection);
        CommonLambdas placement = CommonLambdas.emptyPlacement;
        return scope.p0(0, 0, EmptyCollections.EMPTY_MAP, placement);
    }
}
