/*
 * Follows one pointer through a gesture, reading each event first at the Main pass and then at the
 * Final pass. The loop ends when every change is released, when any change is consumed or lies
 * outside the node bounds, or when the event kind is 2, which also sets runState. The selection
 * refs are shared with the caller: primary holds the tracked pointer, and secondary holds its
 * change in the latest event.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SelectionUpdater(
    private val runState: Ref.BooleanRef,
    private val primarySelection: Ref.ObjectRef<Predicate>,
    private val secondarySelection: Ref.ObjectRef<Predicate?>
) {

    suspend operator fun invoke(scope: LibraryEntry) {
        var done = false
        while (!done) {
            val event = scope.awaitEvent(EventPass.Main)
            // Setting done does not stop this round: the Final pass is still awaited and the
            // selections are still updated before the loop exits.
            if (event.changes.all { ServiceHelper.isReleased(it) }) done = true
            for (change in event.changes) {
                if (change.isConsumed() || ServiceHelper.isOutside(change, scope.node.size, scope.touchPadding())) {
                    done = true
                    break
                }
            }
            if (event.kind == 2) {
                runState.element = true
                done = true
            }
            // Awaited after Main, so a consumption made by other handlers during the same event
            // ends the loop.
            val finalEvent = scope.awaitEvent(EventPass.Final)
            for (change in finalEvent.changes) {
                if (change.isConsumed()) {
                    done = true
                    break
                }
            }
            // For example, if the tracked pointer lifts while another is still pressed, both refs
            // switch to that pointer and tracking continues.
            if (PointerEvents.isPointerUp(event, primarySelection.element.id)) {
                // The tracked pointer went up: follow another pressed pointer, or stop
                var selected: Predicate? = null
                for (item in event.changes) {
                    if (item.pressed) {
                        selected = item
                        break
                    }
                }
                if (selected == null) {
                    done = true
                } else {
                    primarySelection.element = selected
                    secondarySelection.element = selected
                }
            } else {
                // Becomes null when the tracked id is absent from this event.
                secondarySelection.element = event.changes.firstOrNull { it.id == primarySelection.element.id }
            }
        }
    }
}
