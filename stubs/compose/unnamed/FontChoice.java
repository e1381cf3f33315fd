package unnamed;

/** Stand-in for ComposeUiNode.Constructor (a layout node factory) under an invented name: makes a plain layout node (a vertical group until its measure policy says otherwise). */
public final class FontChoice implements NodeConstructor, FontFamilyRef, ne0 {
    public static final FontChoice DEFAULT = new FontChoice();

    @Override
    public final Object invoke() {
        return new UiNode("layout");
    }
}
