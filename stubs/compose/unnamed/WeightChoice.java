package unnamed;

/** Stand-in for ComposeUiNode.VirtualConstructor under an invented name: makes a plain layout node (a vertical group until its measure policy says otherwise). */
public final class WeightChoice implements NodeFactory {
    public static final WeightChoice DEFAULT = new WeightChoice();

    @Override
    public final Object invoke() {
        return new UiNode("layout");
    }
}
