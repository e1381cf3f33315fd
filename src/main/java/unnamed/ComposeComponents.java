/*
 * Composable UI functions written directly against a ChangedContext composer: card, container,
 * labeledContent and decoration. Each one opens a restart group under a fixed key and builds a
 * bitmask with two bits per parameter from the composer's changed checks. It runs its body only
 * when forced or when some parameter changed, and otherwise skips to the group end. When the group
 * can restart, it stores an update object that reruns the function with the same arguments.
 * labeledContent passes its content to decoration, which renders through the ShapeProvider found
 * under the DefaultShape key, and the static paddings fix card spacing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ComposeComponents {
    /**
     * DefaultShape is the key decoration passes to consume to get its ShapeProvider; the paddings
     * are fixed insets in the same units as EdgeInsets.
     */
    public static final EdgeInsets ContentPadding;
    public static final ContextKeyType DefaultShape;
    public static final EdgeInsets LargePadding;
    public static final EdgeInsets SmallPadding;

    static {
        ContentPadding = new EdgeInsets(24.0F, 24.0F, 24.0F, 24.0F);
        Paddings.all(16.0F);
        SmallPadding = Paddings.all(16.0F);
        LargePadding = Paddings.all(24.0F);
        DefaultShape = new ContextKeyType(new CornerShape((byte) 4), (byte) 0);
    }

    public static final void card(
            ComposableBlock effect,
            UiModifier modifier,
            SuspendFunction2 header,
            SuspendFunction2 body,
            Border border,
            long containerColor, long contentColor, long headerColor, long bodyColor, long textColor,
            ChangedContext content, int changed
    ) {
        content.startRestartGroup(1378716401);
        // Each parameter adds the higher bit of its pair when the composer reports a change and
        // the lower bit otherwise, and 0x30 marks the modifier slot as already known. Example: a
        // changed border adds 131072, an unchanged one 65536.
        int changedFlags = changed | 0x30
                | (content.changedInstance(null) ? 256 : 128)
                | (content.changedInstance(header) ? 2048 : 1024)
                | (content.changedInstance(body) ? 16384 : 8192)
                | (content.changed(border) ? 131072 : 65536)
                | (content.changed(containerColor) ? 1048576 : 524288)
                | (content.changed(0.0f) ? 8388608 : 4194304)
                | (content.changed(contentColor) ? 67108864 : 33554432)
                | (content.changed(headerColor) ? 536870912 : 268435456);
        // The two trailing colors do not fit in the first int, so they get a second mask using the
        // same paired encoding.
        int colorFlags = (content.changed(bodyColor) ? 4 : 2) | (content.changed(textColor) ? 32 : 16);
        UiModifier resultMod;

        // The second argument is true when a masked pair differs from the all-unchanged pattern:
        // 306783378 is 0x12492492, and 18 means both trailing colors are unchanged.
        if (content.shouldExecute(changedFlags & 1, (0x12492493 & changedFlags) != 306783378 || (colorFlags & 0x13) != 18)) {
            // CardBody captures the header and body slots, their colors and effect, and becomes
            // the content drawn inside the surface.
            ComposableBlock rememberLambda = Bits.rememberLambda(
                    -652798794,
                    new CardBody(
                            header,
                            body,
                            headerColor,
                            bodyColor,
                            textColor,
                            contentColor,
                            effect
                    ),
                    content
            );
            // Shifting lines up the flags with CardSurface's parameter order: border bits 16–17
            // land in 0x70, containerColor bits 19–20 land in 0x380, and the 0.0f pair at bits
            // 22–23 lands in 0xe000 through >>9. 0xc00006 sets fixed bits for the constant
            // arguments.
            int offset12 = changedFlags >> 12;
            UiModifier modifier2 = EmptyModifier.INSTANCE;
            CardSurface.draw(
                    modifier2,
                    border,
                    containerColor,
                    0L,
                    0.0f,
                    rememberLambda,
                    content,
                    offset12 & 0x380 | (offset12 & 0x70 | 0xc00006) | changedFlags >> 9 & 0xe000,
                    104
            );
            resultMod = modifier2;
        } else {
            // When nothing changed, the previous output is kept and the caller's modifier is what
            // gets recorded for a restart.
            content.skipToGroupEnd();
            resultMod = modifier;
        }
        // CardUpdate receives resultMod rather than the incoming modifier, together with the
        // original changed value.
        ScopeUpdate scopeUpdate = content.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new CardUpdate(
                    effect,
                    resultMod,
                    header,
                    body,
                    border,
                    containerColor, contentColor, headerColor, bodyColor, textColor,
                    changed
            );
        }
    }

    /**
     * Emits one layout node whose policy is a StateHolder kept in the slot table, and composes
     * children inside that node.
     */
    public static final void container(ComposableBlock children, ChangedContext content, int changed) {
        content.startRestartGroup(-917637668);
        // 0x93 selects bit 0 and the flag bits checked here, and 146 is their pattern when nothing
        // changed.
        if (content.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            Object remembered = content.rememberedValue();
            // EMPTY marks a slot with nothing stored yet, so the StateHolder is created on the
            // first pass and reused afterwards.
            if (remembered == EmptyHolder.EMPTY) {
                remembered = new StateHolder((byte) 6);
                content.updateRememberedValue(remembered);
            }
            LayoutPolicy layoutPolicy = (LayoutPolicy) remembered;
            // The compound key hash identifies this position in the composition; it is applied to
            // the node only when inserting or when the remembered value differs from it.
            int currentHash = Long.hashCode(content.compoundKeyHash);
            ComposeContext composeContext = content.compositionLocalScope();
            UiModifier nodeModifier = NodeFactory.node(
                    content,
                    EmptyModifier.INSTANCE
            );
            FontFamilyRef fontFamily = ThemeDefaults2.DEFAULT_FONT;
            content.startNode();
            // New nodes are created with the default font reference, and on recomposition the
            // existing node is reused.
            if (content.inserting) {
                content.createNode(
                        fontFamily
                );
            } else {
                content.useNode();
            }
            NodeUpdater.set(ThemeDefaults2.LARGE_STYLE, content, layoutPolicy);
            NodeUpdater.set(ThemeDefaults2.MEDIUM_STYLE, content, composeContext);
            AndroidViewSetter androidViewSetter = ThemeDefaults2.HEADER_STYLE;
            if (content.inserting || !Intrinsics.areEqual(content.rememberedValue(), currentHash)) {
                NodeUpdates.applyKeyHash(currentHash, content, currentHash, androidViewSetter);
            }
            NodeUpdater.set(ThemeDefaults2.SMALL_STYLE, content, nodeModifier);
            // Children compose between startNode and endNode, so they attach to this node.
            children.invoke(content, 6);
            content.endNode(true);
        } else {
            content.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = content.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ContainerUpdate(children, changed, (byte) 0);
        }
    }

    /**
     * A flag pair is computed only where the caller's pair is still 0; pairs the caller already
     * set are kept as they are.
     */
    public static final void labeledContent(Task task, ComposableBlock effect, UiModifier modifier, SuspendFunction2 header, SuspendFunction2 title, SuspendFunction2 body, Border border, long containerColor, long contentColor, long titleColor, long textColor, ComposerState state, ChangedContext content8, int changed, int changed1) {
        content8.startRestartGroup(-867616355);
        int changedFlags;
        if ((changed & 6) == 0) {
            changedFlags = (content8.changedInstance(task) ? 4 : 2) | changed;
        } else {
            changedFlags = changed;
        }
        if ((changed & 0x30) == 0) {
            changedFlags |= content8.changedInstance(effect) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            changedFlags |= content8.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            changedFlags |= content8.changedInstance(header) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            changedFlags |= content8.changedInstance(null) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            changedFlags |= content8.changedInstance(title) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            changedFlags |= content8.changedInstance(body) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            changedFlags |= content8.changed(border) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            changedFlags |= content8.changed(containerColor) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            changedFlags |= content8.changed(contentColor) ? 536870912 : 268435456;
        }
        int changedFlags2;
        if ((changed1 & 6) == 0) {
            changedFlags2 = changed1 | (content8.changed(titleColor) ? 4 : 2);
        } else {
            changedFlags2 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            changedFlags2 |= content8.changed(textColor) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            changedFlags2 |= content8.changed(0.0f) ? 256 : 128;
        }
        // The fourth pair of the second mask holds state.
        int stateFlags = (changed1 & 0xc00) == 0 ? changedFlags2 | (content8.changed(state) ? 2048 : 1024) : changedFlags2;
        // 1170 (0x492) is the all-unchanged pattern for the 0x493 bits of the second mask.
        if (content8.shouldExecute(changedFlags & 1, (changedFlags & 0x12492493) != 306783378 || (stateFlags & 0x493) != 1170)) {
            // The packed mask forwards task's pair through 0xe, moves modifier bits 7–8 into
            // decoration's second slot with >>3 & 0x70, moves state bits 10–11 into the third
            // slot, and sets 0xc00 so block's pair counts as already known.
            decoration(
                    task,
                    modifier,
                    state,
                    Bits.rememberLambda(
                            527420759,
                            new LabeledBody(
                                    title,
                                    body,
                                    border,
                                    containerColor,
                                    contentColor,
                                    titleColor,
                                    textColor,
                                    header,
                                    effect
                            ),
                            content8
                    ),
                    content8,
                    changedFlags & 0xe | 0xc00 | changedFlags >> 3 & 0x70 | stateFlags >> 3 & 0x380
            );
        } else {
            content8.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate8 = content8.endRestartGroup();
        if (scopeUpdate8 != null) {
            scopeUpdate8.block = new LabeledUpdate(
                    task,
                    effect,
                    modifier,
                    header,
                    title,
                    body,
                    border,
                    containerColor,
                    contentColor,
                    titleColor,
                    textColor,
                    state,
                    changed,
                    changed1
            );
        }
    }

    /**
     * Wraps task, modifier, state and block in a DecorationBody and renders it with the
     * ShapeProvider consumed from DefaultShape.
     */
    public static final void decoration(Task task, UiModifier modifier, ComposerState composerState, ComposableBlock block, ChangedContext composerChecked, int i) {
        composerChecked.startRestartGroup(24925658);
        int changedFlags;
        if ((i & 6) == 0) {
            changedFlags = (composerChecked.changedInstance(task) ? 4 : 2) | i;
        } else {
            changedFlags = i;
        }
        if ((i & 48) == 0) {
            changedFlags |= composerChecked.changed(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changedFlags |= composerChecked.changed(composerState) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            changedFlags |= composerChecked.changedInstance(block) ? 2048 : 1024;
        }
        // 1171 covers bit 0 and the four parameter pairs, and 1170 means all four are unchanged.
        if (composerChecked.shouldExecute(changedFlags & 1, (changedFlags & 1171) != 1170)) {
            ((ShapeProvider) composerChecked.consume(DefaultShape)).render(new DecorationBody(task, modifier, composerState, block), composerChecked, 0);
        } else {
            composerChecked.skipToGroupEnd();
        }
        ScopeUpdate updateScope = composerChecked.endRestartGroup();
        if (updateScope != null) {
            // The restart keeps the original i rather than the computed flags.
            updateScope.block = new DecorationUpdate(task, modifier, composerState, block, i, (byte) 0);
        }
    }

}
