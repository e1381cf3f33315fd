package unnamed;

/** Worker op 5: reads up to length bytes of an open file at offset. */
public final class ReadRequest implements EntryTransform {
    public final Integer handle;
    public final int length;
    public final long offset;

    public ReadRequest(Integer handle, int length, long offset) {
        this.handle = handle;
        this.length = length;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object worker) {
        return ((RootWorker) worker).readBlock(this.handle, this.length, this.offset);
    }
}
