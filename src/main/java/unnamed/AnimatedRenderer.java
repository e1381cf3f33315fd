/*
 * Keeps animation state: a list of entries, live expanded and visible flags, and a last-update
 * time. It draws that state inside a restartable composer group. When the composer has to compute,
 * it remembers a live scope holder. While either flag is true, it also remembers an effect tied to
 * this instance and launches it. After the group closes, it attaches a ProgressSink, built from
 * this instance and the incoming flags, to the returned scope update.
 */
package unnamed;

public final class AnimatedRenderer {
    public final ObjectList entries = new ObjectList(new AnimationEntry[16]);
    public final LiveValue expanded = LiveValueFactory.create(Boolean.FALSE);
    public long lastUpdateTime = Long.MIN_VALUE;
    public final LiveValue visible = LiveValueFactory.create(Boolean.TRUE);

    public final void render(int i, ChangedContext composer) {
        composer.startRestartGroup(-318043801);
        // Sets bit 4 if the composer reports this instance changed, otherwise bit 2, then ORs in
        // the caller's bits. For example, i = 0 with no change gives 2, so the second argument is
        // false and the composer may skip.
        int flags = (composer.changed(this) ? 4 : 2) | i;
        if (composer.shouldCompute(flags & 1, (flags & 3) != 2)) {
            Object next = composer.rememberedValue();
            // EMPTY means nothing has been remembered yet. The first pass creates a holder
            // starting at null and stores it, so later passes reuse the same holder.
            if (next == EmptyHolder.EMPTY) {
                next = LiveValueFactory.create(null);
                composer.updateRememberedValue(next);
            }
            MutableContent scope = (MutableContent) next;
            if (((Boolean) this.visible.getValue()).booleanValue() || ((Boolean) this.expanded.getValue()).booleanValue()) {
                composer.startReplaceGroup(-144841960);
                boolean changed = composer.changed(this);
                Object effect = composer.rememberedValue();
                // The effect is rebuilt whenever this instance changed, so it never keeps
                // capturing an earlier renderer.
                if (changed || effect == EmptyHolder.EMPTY) {
                    effect = new AnimationEffect(scope, this, null, (byte) 3);
                    composer.updateRememberedValue(effect);
                }
                EffectRunner.effect((SuspendFunction2) effect, composer, this);
                composer.endReplaceGroup(false);
            } else {
                // Opens and closes an empty group under a different key, so both branches leave
                // one replace group at this position.
                composer.startReplaceGroup(-143455237);
                composer.endReplaceGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        // A null result means no scope update was produced, so there is nothing to attach.
        if (scopeUpdate != null) {
            scopeUpdate.block = new ProgressSink(this, i, (byte) 10);
        }
    }
}
