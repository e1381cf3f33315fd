package unnamed;

/** Stand-in for Compose UI's Role under its obfuscated name (a: 0 Button, 1 Checkbox, 2 Switch, 3 RadioButton, 4 Tab, 5 Image, 6 DropdownList). */
public final class qv2 {
    public final int a;

    public qv2(int role) {
        this.a = role;
    }
}
