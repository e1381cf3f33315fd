// Stands in for camera-pipe's output stream config: its stream use case (c.X).
package unnamed;

public final class qi3 {
    public final UseCaseValue c;

    public qi3(long useCase) {
        this.c = new UseCaseValue(useCase);
    }

    public static final class UseCaseValue {
        public final Long X;

        public UseCaseValue(long value) {
            this.X = value;
        }
    }
}
