package unnamed;

/**
 * Stand-in for Compose UI's MeasurePolicy: what a layout node is measured by (LayoutPolicy is the
 * one this stand-in reads). NetworkLocationStore also types an icon by this name.
 */
public interface MeasurePolicy {
}
