package unnamed;

/** Stands in for androidx.core.view.accessibility.AccessibilityViewCommand.MoveHtmlArguments (named by class only). */
public final class HtmlElementArguments {
}
