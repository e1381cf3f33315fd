/*
 * Composable body that emits one layout node and runs the child content inside it. The node's
 * modifier chain starts from the given modifier, adds a surface modifier built from the state, a
 * computed color, the alignment value and the width converted to pixels, then a selectable
 * modifier with a ripple, wrapped in child semantics. invoke follows the composer's protocol:
 * decide whether to execute or skip, start a reusable node, create it or reuse the existing one,
 * apply measure policy, locals, key hash and modifier, call the content, then end the node.
 */
package unnamed;

import kotlin.Unit;

public final class ComposableLambda implements TwoArgFunction {
    public final UiModifier modifier;
    public final SurfaceShape state;
    public final long size;
    public final float spacing;
    public final BorderSpec alignment;
    public final boolean reverseLayout;
    public final InteractionTracker layoutDirection;
    public final boolean userScrollEnabled;
    public final Thunk content;
    public final float width;
    public final ComposableContent contentBuilder;

    public ComposableLambda(UiModifier modifier, SurfaceShape state, long size, float spacing, BorderSpec alignment, boolean reverseLayout, InteractionTracker layoutDirection, boolean userScrollEnabled, Thunk content, float width, ComposableContent contentBuilder) {
        this.modifier = modifier;
        this.state = state;
        this.size = size;
        this.spacing = spacing;
        this.alignment = alignment;
        this.reverseLayout = reverseLayout;
        this.layoutDirection = layoutDirection;
        this.userScrollEnabled = userScrollEnabled;
        this.content = content;
        this.width = width;
        this.contentBuilder = contentBuilder;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ChangedContext composer = (ChangedContext) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The low two bits of changed drive skipping: changed=2 gives (0, false), letting the
        // composer skip, while changed=0 gives (0, true) and changed=3 gives (1, true).
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            LocalKey currentLocal = Locals.CURRENT;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier base = this.modifier.then(emptyModifier);
            long color = SurfaceStyles.surfaceColor(this.size, this.spacing, composer);
            // Density is read from the composition locals so the width field, kept in
            // density-independent units, can be converted to pixels for the surface modifier.
            Object density = composer.consume(CompositionLocals.DENSITY);
            float width = this.width;
            float widthPx = ((ScreenDensity) density).toPx(width);
            UiModifier surface = SurfaceStyles.surfaceModifier(base, this.state, color, this.alignment, widthPx);
            RippleIndication ripple = Ripples.create(false, 0.0F, 7);
            boolean enabled = this.userScrollEnabled;
            Thunk onClick = this.content;
            UiModifier clickable = ComposeSupport.childSemantics(
                    Modifiers.selectable(surface, this.reverseLayout, this.layoutDirection, ripple, enabled, null, onClick));
            LayoutPolicy policy = BoxLayouts.measurePolicy(EqualityPolicy.TopStart, true);
            int keyHash = ComposeSupport.currentKeyHash(composer);
            LocalMap locals = composer.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer, clickable);
            UiNode.COMPANION.getClass();
            NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
            // startReusableNode must be balanced by endNode at the end of this branch, with
            // exactly one of createNode or useNode in between.
            composer.startReusableNode();
            // When inserting, a new node is built from the constructor; otherwise the node already
            // at this position is reused and only updated.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiNodeSetters.SET_MEASURE_POLICY, composer, policy);
            NodeUpdater.set(UiNodeSetters.SET_LOCALS, composer, locals);
            KeyHashSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
            // The key hash is written only on insertion or when it differs from the remembered
            // value, so an unchanged hash costs no node update.
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), keyHash)) {
                NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(UiNodeSetters.SET_MODIFIER, composer, materialized);
            Integer zero = 0;
            // The child content runs inside the open node with change flags 0.
            this.contentBuilder.invoke(composer, zero);
            composer.endNode(true);
        } else {
            // Skipping jumps past the whole group, so none of the node updates above run.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
