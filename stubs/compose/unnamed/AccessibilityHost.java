// Stands in for Compose's platform AccessibilityManager: what a screen asks of the system's accessibility service.
package unnamed;

public interface AccessibilityHost {
}
