// Stands in for CameraX's attached use case record.
package unnamed;

public final class BoundUseCase {
    public final UseCaseKey key;
    public boolean released;

    public BoundUseCase(UseCaseKey key) {
        this.key = key;
    }
}
