package unnamed;

/** Stand-in under an invented name for the library's names of result codes, as CodeWithItems prints them. */
public final class CodeNames {
    private CodeNames() {
    }

    public static String nameOf(int code) {
        return "Code(" + code + ")";
    }
}
