package unnamed;

/** Stand-in for Compose UI's ContentDataValue under its obfuscated name: the Android AutofillValue (a). */
public final class db {
    public final android.view.autofill.AutofillValue a;

    public db(android.view.autofill.AutofillValue value) {
        this.a = value;
    }
}
