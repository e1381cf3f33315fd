/*
 * Supplies dialog content through f, with the variant fixed by whichever constructor ran. f
 * receives a ChangedContext and an int and returns Unit. Variants 0 and 1 render without
 * consulting shouldExecute; only variant 2 gates on it and uses flag to choose its title text.
 */
package unnamed;

import kotlin.Unit;
import com.valsara.android.pro.dev.R;

/**
 * The constructor picks the variant. 0 shows h32 content, 1 requests focus on a tn3 target, and 2
 * renders a dialog title for a Certificate entry.
 */
public final class SecurityDialogContent implements s81 {
    public final byte variant;
    public final Object subject;
    public final boolean flag;

    public SecurityDialogContent(Certificate entry, boolean z) {
        this.variant = 2;
        this.flag = z;
        this.subject = entry;
    }

    public SecurityDialogContent(UiModifier content, int changed, int flagValue) {
        this.variant = 0;
        this.subject = content;
        // Any nonzero flagValue sets flag.
        this.flag = flagValue != 0;
    }

    public SecurityDialogContent(tn3 focusTarget, boolean z, int changed) {
        this.variant = 1;
        this.subject = focusTarget;
        this.flag = z;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        byte b = this.variant;
        boolean z = this.flag;
        Object obj3 = this.subject;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                UiModifier content = (UiModifier) obj3;
                ChangedContext changedContext = (ChangedContext) obj;
                ((Integer) obj2).getClass();
                // obj2 is only checked to be a non-null Integer; variants 0 and 1 never use its
                // value.
                FunctionStub.show(content, changedContext, ComposeUtils2.compositeKey(1), z ? 1 : 0);
                return unit;
            case 1:
                tn3 focusTarget = (tn3) obj3;
                ChangedContext changedContext2 = (ChangedContext) obj;
                ((Integer) obj2).getClass();
                FocusHelper.requestFocus(focusTarget, z, changedContext2, ComposeUtils2.compositeKey(1));
                return unit;
            default:
                Certificate entry = (Certificate) obj3;
                ChangedContext changedContext3 = (ChangedContext) obj;
                int intValue = (Integer) obj2;
                if (changedContext3.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String text;
                    // When flag is true, the upgrade_encryption text is used. Otherwise
                    // change_password_title is filled with entry.label inside a replace group.
                    if (z) {
                        text = ComposeResources.stringInGroup(changedContext3, 762586602, R.string.upgrade_encryption, changedContext3, false);
                    } else {
                        changedContext3.startReplaceGroup(762588746);
                        // A null entry calls xq1.f and returns null instead of Unit.
                        if (entry == null) {
                            xq1.f("Required value was null.");
                            return null;
                        }
                        text = LiveValueFactory.stringResourceWithArgs(R.string.change_password_title, new Object[]{entry.label}, changedContext3);
                        changedContext3.endReplaceGroup(false);
                    }
                    TextBlock.show(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, changedContext3, 0, 0, 262142);
                } else {
                    changedContext3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
