package unnamed;

/** 12: shows a worker's share done (a Float) as the app's progress under the label. */
public final class LabelledProgress implements EntryTransform {
    public final String label;
    public final byte kind;

    public LabelledProgress(String label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object fraction) {
        AppHolder.INSTANCE.showProgress(this.label, (Float) fraction);
        return kotlin.Unit.INSTANCE;
    }
}
