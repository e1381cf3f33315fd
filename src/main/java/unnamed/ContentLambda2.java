package unnamed;

import kotlin.Unit;

/**
 * Two-argument lambda that renders the captured values through ContentRenderer.
 */
public final class ContentLambda2 implements SuspendFunction2 {

  public final ComposableModel enabled;
  public final ComposerOption textLayoutResult;
  public final StateList modifier;
  public final StateList color;
  public final SuspendFunction2 content;
  public final ComposableContent synchronousExecutor;
  public final float contentDescription;
  public final MeasureSource maxLines;
  public final Request isPassword;
  public final int mode;
  public final int defaults;

  public ContentLambda2(ComposableModel enabled, ComposerOption textLayoutResult, StateList modifier, StateList color, SuspendFunction2 content, ComposableContent synchronousExecutor, float contentDescription, MeasureSource maxLines, Request isPassword, int mode, int defaults) {
    this.enabled = enabled;
    this.textLayoutResult = textLayoutResult;
    this.modifier = modifier;
    this.color = color;
    this.content = content;
    this.synchronousExecutor = synchronousExecutor;
    this.contentDescription = contentDescription;
    this.maxLines = maxLines;
    this.isPassword = isPassword;
    this.mode = mode;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object useCase, Object orZero) {
    // The second argument must be a non-null Integer; a null fails the getClass check below. Its
    // value is not used.
    final ChangedContext changedContext = (ChangedContext) useCase;
    ((Integer) orZero).getClass();

    int integer = 1;
    // Bit 0 is always set in the changed flags, while the defaults pass through unchanged.
    final int changedFlags = ComposeUtils2.updateFlags(this.mode | integer);
    final int defaultFlags = ComposeUtils2.updateFlags(this.defaults);

    ContentRenderer.render(this.enabled, this.textLayoutResult, this.modifier, this.color,
            this.content, this.synchronousExecutor, this.contentDescription,
            this.maxLines, this.isPassword, changedContext, changedFlags, defaultFlags);

    return Unit.INSTANCE;
  }
}
