package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose's Composer (ComposerImpl), also named ga1 and UiComposer. It keeps the
 * remembered values of each keyed group by position (startRestartGroup / startReplaceGroup /
 * startReusableNode ... endGroup / endRestartGroup); a group whose key no longer matches at its
 * position is looked for further on and moved here, else a new one is inserted; groups and slots left over
 * at a group's end are dropped (their Remembered values forgotten). Every pass runs every body
 * (shouldExecute answers true). Node groups hold a UiNode; after a pass the node tree is read off
 * the group tree (nodeTree).
 */
public final class ChangedContext extends ga1 {
    static final class Group {
        final int key;
        final boolean isNode;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> kids = new ArrayList<>();
        int slot;
        int kid;
        boolean fresh = true;
        UiNode node;
        ScopeUpdate scope;
        ComposeContext locals;

        Group(int key, boolean isNode) {
            this.key = key;
            this.isNode = isNode;
        }
    }

    public long compoundKeyHash;
    public long compositeKeyHash;
    public int nestedDepth;
    public final ComposeRenderer window;
    public final ComposeRenderer composition;
    /** The slot table as the last pass left it. */
    public SlotStore slotTable;
    // Movable-content state that MainActionTask swaps around applyChanges; this composer applies
    // every change at once, so they are only kept.
    public Saver saver = new Saver();
    public Layouter layouter;
    public int[] offsets;
    public Snapshot snapshot;
    private final Group root = new Group(0, true);
    private final ArrayList<Group> stack = new ArrayList<>();
    private final ArrayList<ComposeContext> localsStack = new ArrayList<>();
    private Group current = root;
    private boolean readHit;

    public ChangedContext(ComposeRenderer window) {
        this.window = window;
        this.composition = window;
    }

    // ---- passes ----

    /** Starts a pass over the whole content; root.node is the window's top node. */
    public final void beginPass(UiNode rootNode, ComposeContext locals) {
        root.node = rootNode;
        root.slot = 0;
        root.kid = 0;
        root.locals = locals;
        stack.clear();
        localsStack.clear();
        localsStack.add(locals);
        current = root;
        setInserting(root.fresh);
        compoundKeyHash = 0;
    }

    public final void endPass() {
        while (current != root) {
            endGroup(false);
        }
        trim(root);
        root.fresh = false;
        setInserting(false);
        slotTable = new SlotStore(root);
    }

    /** The keys of the groups open now, outermost first. */
    public final java.util.List<Object> currentPath() {
        ArrayList<Object> path = new ArrayList<>();
        for (Group g : stack) {
            path.add(g.key);
        }
        path.add(current.key);
        return path;
    }

    /** The nodes of the last pass: each node's children are the nearest node groups under it. */
    public final UiNode nodeTree() {
        root.node.children = new ArrayList<>();
        collect(root, root.node);
        return root.node;
    }

    private static void collect(Group g, UiNode parent) {
        for (Group k : g.kids) {
            if (k.node != null) {
                k.node.children = new ArrayList<>();
                parent.children.add(k.node);
                collect(k, k.node);
            } else {
                collect(k, parent);
            }
        }
    }

    private void setInserting(boolean value) {
        inserting = value;
        S = value;
    }

    /** Changes are applied as they are made here, so nothing is pending. */
    public final void applyChanges(Object from, Object to) {
    }

    // ---- groups ----

    private void open(int key, boolean isNode) {
        Group p = current;
        Group g = null;
        for (int i = p.kid; i < p.kids.size(); i++) {
            Group k = p.kids.get(i);
            if (k.key == key && k.isNode == isNode) {
                // Moved into place; the groups passed over stay for later positions.
                g = p.kids.remove(i);
                p.kids.add(p.kid, g);
                break;
            }
        }
        if (g == null) {
            g = new Group(key, isNode);
            p.kids.add(p.kid, g);
        }
        p.kid++;
        readHit = false;
        g.slot = 0;
        g.kid = 0;
        stack.add(p);
        current = g;
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
        compositeKeyHash = compoundKeyHash;
        setInserting(g.fresh);
    }

    private void close() {
        readHit = false;
        Group g = current;
        if (g == root) {
            return;
        }
        trim(g);
        g.fresh = false;
        if (g.locals != null) {
            localsStack.remove(localsStack.size() - 1);
            g.locals = null;
        }
        compoundKeyHash = Long.rotateRight(compoundKeyHash ^ g.key, 3);
        compositeKeyHash = compoundKeyHash;
        current = stack.remove(stack.size() - 1);
        setInserting(current.fresh);
    }

    private static void trim(Group g) {
        while (g.slots.size() > g.slot) {
            forgetValue(g.slots.remove(g.slots.size() - 1));
        }
        while (g.kids.size() > g.kid) {
            forget(g.kids.remove(g.kids.size() - 1));
        }
    }

    private static void forget(Group g) {
        for (Object v : g.slots) {
            forgetValue(v);
        }
        for (Group k : g.kids) {
            forget(k);
        }
    }

    private static void forgetValue(Object v) {
        if (v instanceof Remembered) {
            ((Remembered) v).onForgotten();
        }
    }

    @Override
    public final ChangedContext startRestartGroup(int key) {
        open(key, false);
        return this;
    }

    @Override
    public final ScopeUpdate endRestartGroup() {
        Group g = current;
        if (g.scope == null) {
            g.scope = new ScopeUpdate();
        }
        close();
        return g.scope;
    }

    @Override
    public final void startReplaceGroup(int key) {
        open(key, false);
    }

    public final void startReplaceableGroup(int key) {
        open(key, false);
    }

    public final void startGroup(int key) {
        open(key, false);
    }

    public final void startGroup(int key, Object dataKey) {
        open(dataKey == null ? key : key ^ dataKey.hashCode(), false);
    }

    public final void startMovableGroup(int key, Object dataKey) {
        startGroup(key, dataKey);
    }

    @Override
    public final void endGroup(boolean node) {
        close();
    }

    public final void endGroup() {
        close();
    }

    public final void end(boolean node) {
        close();
    }

    public final void endReplaceGroup() {
        close();
    }

    public final void endReplaceGroup(boolean node) {
        close();
    }

    public final void endReplaceableGroup() {
        close();
    }

    public final void endReplaceableGroup(boolean node) {
        close();
    }

    public final void endMovableGroup() {
        close();
    }

    @Override
    public final void skipToGroupEnd() {
        current.slot = current.slots.size();
        current.kid = current.kids.size();
    }

    public final void reset() {
        skipToGroupEnd();
    }

    public final void skipToEnd() {
        skipToGroupEnd();
    }

    /** Keeps the next child group as it was. */
    public final void skipCurrentGroup() {
        if (current.kid < current.kids.size()) {
            current.kid++;
        }
    }

    @Override
    public final boolean shouldExecute(int forced, boolean dirty) {
        return true;
    }

    public final boolean shouldSkip(int forced, boolean dirty) {
        return true;
    }

    public final boolean shouldCompute(int forced, boolean dirty) {
        return true;
    }

    public final boolean shouldRecompose(int forced, boolean dirty) {
        return true;
    }

    public final boolean hasChange(int forced, boolean dirty) {
        return true;
    }

    public final boolean needsUpdate(int forced, boolean dirty) {
        return true;
    }

    @Override
    public final void startDefaults() {
    }

    @Override
    public final void endDefaults() {
    }

    @Override
    public final boolean isDefaultsInvalid() {
        return false;
    }

    // ---- nodes ----

    public final void startNode() {
        open(NODE_KEY, true);
    }

    @Override
    public final void startReusableNode() {
        open(NODE_KEY, true);
    }

    public final void endNode() {
        close();
    }

    public final void endNode(boolean node) {
        close();
    }

    /** Makes the node of the group just opened: a factory giving a UiNode gives it, else a plain layout node. */
    @Override
    public final void createNode(Object factory) {
        Object made = factory instanceof Function0 ? ((Function0) factory).invoke() : null;
        current.node = made instanceof UiNode ? (UiNode) made : new UiNode("layout");
    }

    @Override
    public final void useNode() {
        if (current.node == null) {
            current.node = new UiNode("layout");
        }
    }

    /** The node of the innermost open node group. */
    public final UiNode currentNode() {
        if (current.node != null) {
            return current.node;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).node != null) {
                return stack.get(i).node;
            }
        }
        return root.node;
    }

    /** Applier step of a node setter: the value goes to the current node (UiNode.put). */
    public final void set(Object setter, Object value) {
        currentNode().put(value);
    }

    /** Updater.set with its check: a value differing from the slot's is stored and set. */
    public final void setIfChanged(Object setter, Object value) {
        if (inserting || !Objects.equals(rememberedValue(), value)) {
            updateRememberedValue(value);
            set(setter, value);
        }
    }

    /**
     * Opens a node group of the given kind at this position and gives its node (made on first
     * use, kept after). Close it with endNode() after composing its children.
     */
    public final UiNode beginNode(String kind) {
        open(kind.hashCode() * 31 + NODE_KEY, true);
        if (current.node == null) {
            current.node = new UiNode(kind);
        }
        return current.node;
    }

    private static final int NODE_KEY = 125;

    // ---- slots ----

    @Override
    public final Object rememberedValue() {
        Group g = current;
        if (g.slot < g.slots.size()) {
            readHit = true;
            return g.slots.get(g.slot++);
        }
        readHit = false;
        return EmptyHolder.EMPTY;
    }

    public final Object nextSlot() {
        return rememberedValue();
    }

    /** Writes the slot just read, or (after a read past the end, or no read) adds one here. */
    @Override
    public final void updateRememberedValue(Object value) {
        Group g = current;
        if (readHit) {
            forgetValue(g.slots.set(g.slot - 1, value));
        } else {
            g.slots.add(g.slot++, value);
        }
        readHit = false;
        if (value instanceof Remembered) {
            ((Remembered) value).onRemembered();
        }
    }

    private void store(Object value) {
        if (readHit) {
            current.slots.set(current.slot - 1, value);
        } else {
            current.slots.add(current.slot++, value);
        }
        readHit = false;
    }

    public final void updateRemembered(Object value) {
        updateRememberedValue(value);
    }

    public final void cache(Object value) {
        updateRememberedValue(value);
    }

    /** Compares value with the next slot, stores it there and answers whether it differed. */
    @Override
    public final boolean changed(Object value) {
        Object old = rememberedValue();
        if (old != EmptyHolder.EMPTY && Objects.equals(old, value)) {
            return false;
        }
        store(value);
        return true;
    }

    public final boolean changed(boolean value) {
        return changed((Object) value);
    }

    public final boolean changed(int value) {
        return changed((Object) value);
    }

    public final boolean changed(long value) {
        return changed((Object) value);
    }

    public final boolean changed(float value) {
        return changed((Object) value);
    }

    public final boolean changed(double value) {
        return changed((Object) value);
    }

    @Override
    public final boolean changedFlag(boolean value) {
        return changed((Object) value);
    }

    public final boolean changedInt(int value) {
        return changed((Object) value);
    }

    public final boolean changedFloat(float value) {
        return changed((Object) value);
    }

    public final boolean changedValue(Object value) {
        return changed(value);
    }

    @Override
    public final boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old == value) {
            return false;
        }
        store(value);
        return true;
    }

    public final boolean changedRef(Object value) {
        return changedInstance(value);
    }

    // ---- composition locals ----

    @Override
    public final ComposeContext currentLocals() {
        return localsStack.get(localsStack.size() - 1);
    }

    public final ComposeContext compositionLocalScope() {
        return currentLocals();
    }

    public final ComposeContext getCompositionContext() {
        return currentLocals();
    }

    @Override
    public final Object consume(Object key) {
        return currentLocals().get(key);
    }

    /**
     * CompositionLocalProvider: opens a group in which keys[i] reads values[i]; close it with
     * endProviders().
     */
    public final void startProviders(Object[] keys, Object[] values) {
        open(PROVIDER_KEY, false);
        HashMap<Object, Object> map = new HashMap<>(currentLocals().values);
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }
        current.locals = new ComposeContext(map);
        localsStack.add(current.locals);
    }

    public final void endProviders() {
        close();
    }

    private static final int PROVIDER_KEY = 201;
}
