// Stands in for Kotlin's IntRange under another name (the reply length range of a key command).
package unnamed;

public final class KdfParams extends KeyParams {
    public KdfParams(int first, int last, int step) {
        super(first, last, step);
    }
}
