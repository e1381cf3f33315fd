package unnamed;

/** Stand-in for the options Guava's Splitter passes to its iterator (an invented name); SplitterIterator takes and ignores it. */
public class SplitOptions {
}
