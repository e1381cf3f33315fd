package unnamed;

/** Stands in for androidx.core.view.accessibility.AccessibilityViewCommand.MoveAtGranularityArguments (named by class only). */
public final class GranularityArguments {
}
