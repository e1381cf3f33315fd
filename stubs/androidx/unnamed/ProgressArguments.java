package unnamed;

/** Stands in for androidx.core.view.accessibility.AccessibilityViewCommand.SetProgressArguments (named by class only). */
public final class ProgressArguments {
}
