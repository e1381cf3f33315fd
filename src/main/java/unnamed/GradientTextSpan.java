/*
 * Character span that recolors text through a shader and an alpha value. On each appearance update
 * it applies the fixed alpha to the paint and then sets the shader. The shader is built lazily
 * from this span and then reused.
 */
package unnamed;

import android.graphics.Shader;
import kotlin.Lazy;
import kotlin.LazyKt;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientTextSpan extends CharacterStyle implements UpdateAppearance {

    public final StateFlowLike colorState;
    public final Lazy shader;
    public final float alpha;
    public final Layout brush;

    public GradientTextSpan(final Layout brush, final float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        this.colorState = StateFlowFactory.create(new ColorValue(9205357640488583168L));
        // The lazy shader is created on the first updateDrawState call and reused for every later
        // draw of this span.
        this.shader = LazyKt.lazy(new ClickHandler(this, (byte) 9));
    }

    @Override
    public final void updateDrawState(final TextPaint textPaint) {
        HashUtil.applyAlpha(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shader.getValue());
    }
}
