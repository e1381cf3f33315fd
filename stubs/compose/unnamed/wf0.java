package unnamed;

/** Stand-in for Compose UI's ContentType constants under their obfuscated name: b is Password. */
public final class wf0 {
    public static final xf0 b = new xf0(new String[]{android.view.View.AUTOFILL_HINT_PASSWORD});
}
