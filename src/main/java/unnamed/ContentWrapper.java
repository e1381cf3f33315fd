package unnamed;

public final class ContentWrapper extends LambdaBase implements BinaryFunction {
    public final byte variant;
    public final UiModifier modifier;
    public final BinaryFunction content;

    public ContentWrapper(UiModifier modifier, BinaryFunction content, int flags, byte variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.content = content;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ChangedContext changedContext = (ChangedContext)obj;
        ((Number)obj1).intValue();
        switch(this.variant) {
            case 0: {
                FieldElement.render(this.modifier, this.content, changedContext, ComposeUtils2.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
            default: {
                FieldRenderer.render(this.modifier, this.content, changedContext, ComposeUtils2.updateChangedFlags(1));
                return UnitValue.INSTANCE;
            }
        }
    }
}
