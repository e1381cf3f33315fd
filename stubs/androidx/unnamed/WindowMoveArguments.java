package unnamed;

/** Stands in for androidx.core.view.accessibility.AccessibilityViewCommand.MoveWindowArguments (named by class only). */
public final class WindowMoveArguments {
}
