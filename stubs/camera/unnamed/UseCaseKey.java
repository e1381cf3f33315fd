// Stands in for CameraX's use case id: a name and the use case instance.
package unnamed;

public final class UseCaseKey {
    public final String name;
    public final Object useCase;

    public UseCaseKey(String name, Object useCase) {
        this.name = name;
        this.useCase = useCase;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UseCaseKey && ((UseCaseKey) o).name.equals(this.name) && ((UseCaseKey) o).useCase == this.useCase;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() * 31 + System.identityHashCode(this.useCase);
    }
}
