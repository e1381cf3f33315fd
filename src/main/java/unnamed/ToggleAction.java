package unnamed;

/** The container menu's expanded flag: tag 5 toggles it, tag 6 closes the menu. */
public final class ToggleAction implements Task {
    public final MutableContent expanded;
    public final byte tag;

    public ToggleAction(MutableContent expanded, byte tag) {
        this.expanded = expanded;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        this.expanded.setValue(this.tag == 5 && !(Boolean) this.expanded.getValue());
        return kotlin.Unit.INSTANCE;
    }
}
