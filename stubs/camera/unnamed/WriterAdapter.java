// Stands in for Media3's Mp4Muxer: the writer of a recording onto its output.
package unnamed;

public final class WriterAdapter {
    public final StreamAdapter output;

    public WriterAdapter(StreamAdapter output) {
        this.output = output;
    }
}
