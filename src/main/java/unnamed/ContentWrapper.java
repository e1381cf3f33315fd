/*
 * Wraps a modifier and child content as a two-argument function object; invoking it with a
 * ChangedContext and an integer renders both through FieldRenderer.render with flags from
 * updateChangedFlags(1).
 */
package unnamed;

import kotlin.Unit;

public final class ContentWrapper extends LambdaBase implements BinaryFunction {
    public final byte variant;
    public final UiModifier modifier;
    public final BinaryFunction content;

    public ContentWrapper(UiModifier modifier, BinaryFunction content, int flags, byte variant) {
        super(2);
        this.variant = variant;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ChangedContext changedContext = (ChangedContext)obj;
        ((Number)obj1).intValue();
        // Variant 0 and every other variant make the identical render call.
        switch(this.variant) {
            case 0: {
                FieldRenderer.render(this.modifier, this.content, changedContext, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                FieldRenderer.render(this.modifier, this.content, changedContext, ComposeUtils2.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
