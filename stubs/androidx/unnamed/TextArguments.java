package unnamed;

/** Stands in for androidx.core.view.accessibility.AccessibilityViewCommand.SetTextArguments (named by class only). */
public final class TextArguments {
}
