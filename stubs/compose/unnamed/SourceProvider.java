package unnamed;

/** Stand-in for the type a SourceHolder is passed as (its converter is read by its users). */
public interface SourceProvider {
}
