/*
 * One class plays two roles. Built without an entry, it is the menu's content lambda and emits one
 * item per library entry, giving each item a new instance bound to that entry as its click action.
 * Built with an entry, invoking it as a Task writes the choice into the shared chosen, expanded
 * and passphrase states.
 */
package unnamed;

/**
 * The container menu: one item per library entry. An item's click (an instance holding its entry)
 * chooses the entry, clears the passphrase and closes the menu.
 */
public final class KeyMenuContent implements kotlin.jvm.functions.Function2, Task {
    public final MutableContent chosen;
    public final MutableContent expanded;
    public final MutableContent passphrase;
    public final Certificate entry;

    public KeyMenuContent(MutableContent chosen, MutableContent expanded, MutableContent passphrase) {
        this(chosen, expanded, passphrase, null);
    }

    public KeyMenuContent(MutableContent chosen, MutableContent expanded, MutableContent passphrase, Certificate entry) {
        this.chosen = chosen;
        this.expanded = expanded;
        this.passphrase = passphrase;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The list is read from LibraryStore on every call, so the items follow the current
        // library.
        for (Object entry : LibraryStore.getLibrary()) {
            Menus.item(SharingSlots.label(((Certificate) entry).label), new KeyMenuContent(this.chosen, this.expanded, this.passphrase,
                    (Certificate) entry), null, null, true, null, null, composer, 0, 0);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // The check is by reference: picking the same entry again keeps the typed passphrase,
        // while any other choice clears it.
        if (this.chosen.getValue() != this.entry) {
            this.passphrase.setValue("");
        }
        this.chosen.setValue(this.entry);
        this.expanded.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
