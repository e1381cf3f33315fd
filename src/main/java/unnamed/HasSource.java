/*
 * Marks a SourceBase that exposes its Source through getSource.
 */
package unnamed;

public interface HasSource extends SourceBase {
    Source getSource();
}
