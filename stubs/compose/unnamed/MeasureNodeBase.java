package unnamed;

/** Stand-in for Compose's ChangeList base (OperationsDebugStringFormattable). */
public abstract class MeasureNodeBase {
}
