package unnamed;

/** Stand-in for Compose text's GenericFontFamily: a platform family by name (such as "sans-serif"). */
public final class FileFontSource extends FontSource {
    public final String file;

    public FileFontSource(String file) {
        this.file = file;
    }
}
