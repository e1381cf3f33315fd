package unnamed;

/** Stands in for androidx.core.view.accessibility.AccessibilityViewCommand.SetSelectionArguments (named by class only). */
public final class SelectionArguments {
}
