package unnamed;

/** 13: the semantics of a group of options of which one is selected (selectableGroup); nothing to set here. */
public final class ModifierAction implements EntryTransform {
    public final byte kind;

    public ModifierAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        return kotlin.Unit.INSTANCE;
    }
}
