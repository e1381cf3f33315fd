package unnamed;

/** Stand-in for kotlin-stdlib's GeneratorSequence under an invented name: a seed function, then next applied to each value until it gives null. */
public final class SequenceSource implements Iterable {
    public final Object seedFunction;
    public final Object nextFunction;

    public SequenceSource(Task seedFunction, EntryTransform nextFunction) {
        this.seedFunction = seedFunction;
        this.nextFunction = nextFunction;
    }

    @Override
    public java.util.Iterator iterator() {
        return new ValueIterator(this);
    }
}
