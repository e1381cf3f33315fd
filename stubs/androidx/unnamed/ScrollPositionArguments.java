package unnamed;

/** Stands in for androidx.core.view.accessibility.AccessibilityViewCommand.ScrollToPositionArguments (named by class only). */
public final class ScrollPositionArguments {
}
