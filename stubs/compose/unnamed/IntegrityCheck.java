package unnamed;

/** Stand-in for CombinedModifier.toString's fold step: joins element descriptions with ", ". */
public final class IntegrityCheck implements ComposeFunction {
    public static final IntegrityCheck JoinDescription = new IntegrityCheck();

    @Override
    public final Object invoke(Object acc, Object element) {
        String text = (String) acc;
        return text.isEmpty() ? element.toString() : text + ", " + element;
    }
}
