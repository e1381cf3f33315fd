package unnamed;

/** Stand-in for Compose text's FontFamily: where a typeface comes from. */
public abstract class FontSource {
}
