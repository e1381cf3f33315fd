package unnamed;

/**
 * Stand-in for Compose's Composer under its obfuscated name, with its one-letter members; each
 * hands on to the full name that ChangedContext (the one class that composes) implements.
 */
public abstract class ga1 {
    /** inserting */
    public boolean S;
    /**
     * S and inserting are two separate writable fields here, while Compose's Composer has a single
     * read-only inserting property.
     */
    public boolean inserting;

    public abstract ChangedContext startRestartGroup(int key);

    public abstract ScopeUpdate endRestartGroup();

    public abstract boolean shouldExecute(int forced, boolean dirty);

    public abstract void skipToGroupEnd();

    public abstract void startReplaceGroup(int key);

    public abstract void endGroup(boolean node);

    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);

    public abstract boolean changed(Object value);

    public abstract boolean changedFlag(boolean value);

    public abstract boolean changedInstance(Object value);

    public abstract Object consume(Object key);

    public abstract void startDefaults();

    public abstract void endDefaults();

    public abstract boolean isDefaultsInvalid();

    public abstract void startReusableNode();

    public abstract void createNode(Object factory);

    public abstract void useNode();

    public abstract ComposeContext currentLocals();

    public abstract void endNode(boolean node);

    public abstract void endReplaceGroup(boolean node);

    public final ga1 X(int key) {
        return startRestartGroup(key);
    }

    public final or2 r() {
        return endRestartGroup();
    }

    public final boolean O(int forced, boolean dirty) {
        return shouldExecute(forced, dirty);
    }

    public final void R() {
        skipToGroupEnd();
    }

    public final void W(int key) {
        startReplaceGroup(key);
    }

    public final void p(boolean node) {
        endGroup(node);
    }

    public final Object L() {
        return rememberedValue();
    }

    public final void g0(Object value) {
        updateRememberedValue(value);
    }

    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean g(boolean value) {
        return changedFlag(value);
    }

    public final boolean h(Object value) {
        return changedInstance(value);
    }

    public final Object j(Object key) {
        return consume(key);
    }

    public final void T() {
        startDefaults();
    }

    public final void q() {
        endDefaults();
    }

    public final boolean y() {
        return isDefaultsInvalid();
    }

    public final void Z() {
        startReusableNode();
    }

    public final void k(Object factory) {
        createNode(factory);
    }

    public final void j0() {
        useNode();
    }

    public final nj2 l() {
        return currentLocals();
    }
}
