package unnamed;

/**
 * Marker carrying a single SourceType fixed at construction.
 */
public final class SourceHolder2 implements Marker {
  public final SourceType source;

  public SourceHolder2(SourceType sourceT) {
    super();
    this.source = sourceT;
  }
}
