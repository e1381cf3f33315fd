package unnamed;

/** Stand-in for what an ElementNode draws with (a Compose draw element): a mark, no members called. */
public interface ElementHolder {
}
