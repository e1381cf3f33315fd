// Stands in for CameraX's feature-group validation problem.
package unnamed;

public interface UseCaseProblem {
}
