package unnamed;

/** Stand-in for the restart of a modifier-only Compose container (a Spacer / Box(modifier)): an empty box. */
public final class FunctionStub {
    public static void show(UiModifier modifier, Object composer, int changed, int flag) {
        Widgets.leaf(composer, "box", modifier, null, true, null, null);
    }
}
