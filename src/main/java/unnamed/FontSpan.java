/*
 * Text span that applies either font feature settings (kind 0) or a Typeface (any other kind) to
 * the paint. Drawing and measuring take the same branch, so measured and drawn text use the same
 * setting.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
    // 0: arg0 is font feature settings, otherwise a Typeface
    public final byte kind;
    public final Object arg0;

    public FontSpan(Object arg0, byte kind) {
        this.kind = kind;
        this.arg0 = arg0;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                String featureSettings = (String) this.arg0;
                textPaint.setFontFeatureSettings(featureSettings);
                return;
            default:
                textPaint.setTypeface((Typeface) this.arg0);
                return;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        // Same branch as updateDrawState, so layout measurement sees the same paint change as
        // drawing.
        switch (this.kind) {
            case 0:
                String featureSettings = (String) this.arg0;
                textPaint.setFontFeatureSettings(featureSettings);
                return;
            default:
                textPaint.setTypeface((Typeface) this.arg0);
                return;
        }
    }
}
