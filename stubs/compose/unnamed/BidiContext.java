package unnamed;

/** Stand-in for Compose foundation's SelectionLayout: the selectables a gesture spans and its state. */
public interface BidiContext {
    SelectableRange leftSide();

    SelectableRange rightSide();

    SelectableRange currentRun();

    SelectableRange paragraph();

    Crossing getOrientation();

    ComposeLambda previousRun();

    boolean isRtl();

    int getDepth();

    /** Runs block over each selectable between the ends. */
    void push(Object block);
}
