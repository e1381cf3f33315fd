/*
 * Two-argument callback whose behaviour is fixed by the constructor used. The one-argument
 * constructor selects variant 0, which renders a text label whose string depends on whether a
 * progress object is present. The two-argument constructor selects variant 1, which passes the
 * progress to a bold-font renderer with a wrap modifier. Both variants return Unit.
 */
package unnamed;

import kotlin.Unit;

import com.valsara.android.pro.dev.R;

public final class AttachmentImportAction implements SuspendFunction2 {
    public final byte variant;
    public final Progress attachment;

    /**
     * The int argument is ignored; it only selects variant 1.
     */
    public AttachmentImportAction(Progress progress, int i) {
        this.variant = 1;
        this.attachment = progress;
    }

    public AttachmentImportAction(Progress progress) {
        this.variant = 0;
        this.attachment = progress;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Unit unit = Unit.INSTANCE;
        Progress progress = this.attachment;
        switch (this.variant) {
            case 0:
                ChangedContext changedContext = (ChangedContext) composer;
                boolean copying = true;
                int intValue = ((Number) flags).intValue();
                // Passes bit 0 of the flags and whether the low two bits differ from 2; e.g. flags
                // 2 gives (0, false). When this reports no update, the context is reset instead of
                // rendering.
                if (!changedContext.needsUpdate(intValue & 1, (intValue & 3) != 2)) {
                    changedContext.reset();
                } else {
                    // A non-null progress selects the copying string; a null one selects the
                    // import string.
                    if (progress == null) {
                        copying = false;
                    }
                    TextBlock.render(LiveValueFactory.stringResource(copying ? R.string.attachment_copying : R.string.attachment_import, changedContext), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, changedContext, 0, 0, 262142);
                }
                return unit;
            default:
                ChangedContext changedContext2 = (ChangedContext) composer;
                ComposeUtils2.boldFont(progress, changedContext2, LayoutModifiers.wrap(1));
                return unit;
        }
    }
}
