/*
 * Draws every item of a list onto a ContentDrawScope2 in index order, choosing the draw helper by
 * kind: 0 and 1 use drawOrdered, 2 uses drawAlt, and any other value uses drawFallback. Each call
 * passes 0 for both trailing arguments and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import java.util.ArrayList;

public final class ForEachAction extends LambdaBase implements EntryTransform {
    public final byte kind;
    public final ArrayList items;

    public ForEachAction(ArrayList items, byte kind) {
        super(1);
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 0: {
                ContentDrawScope2 scope1 = (ContentDrawScope2) scope;
                // The size is read once, so the list must not shrink while drawing. Every item
                // must be a DrawScope or the cast throws.
                int count = items.size();
                for (int i = 0; i < count; i++) {
                    ContentDrawScope2.drawOrdered(scope1, (DrawScope) items.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ContentDrawScope2 scope1 = (ContentDrawScope2) scope;
                int lastIndex = items.size() - 1;
                // An empty list gives lastIndex -1 and draws nothing; otherwise indices 0 through
                // lastIndex are drawn, the same as case 0.
                if (lastIndex >= 0) {
                    int index = 0;
                    while (true) {
                        ContentDrawScope2.drawOrdered(scope1, (DrawScope) items.get(index), 0, 0);
                        if (index == lastIndex) {
                            break;
                        }
                        index++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ContentDrawScope2 scope1 = (ContentDrawScope2) scope;
                int count = items.size();
                for (int i = 0; i < count; i++) {
                    ContentDrawScope2.drawAlt(scope1, (DrawScope) items.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                ContentDrawScope2 scope1 = (ContentDrawScope2) scope;
                int count = items.size();
                for (int i = 0; i < count; i++) {
                    ContentDrawScope2.drawFallback(scope1, (DrawScope) items.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
