/*
 * Adds the row's fingerprint to the chosen recipients when checked and removes it otherwise.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** A recipient row's checkbox (tag 10): adds or removes its fingerprint from the chosen set. */
public final class RecipientToggle implements EntryTransform {
    public final String fingerprint;
    public final MutableContent recipients;
    public final byte tag;

    public RecipientToggle(String fingerprint, MutableContent recipients, byte tag) {
        this.fingerprint = fingerprint;
        this.recipients = recipients;
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object checked) {
        // Works on a copy and stores a new set rather than changing the current one; adding a
        // present fingerprint or removing an absent one leaves the contents the same.
        LinkedHashSet chosen = new LinkedHashSet((Set) this.recipients.getValue());
        if ((Boolean) checked) {
            chosen.add(this.fingerprint);
        } else {
            chosen.remove(this.fingerprint);
        }
        this.recipients.setValue(chosen);
        return kotlin.Unit.INSTANCE;
    }
}
