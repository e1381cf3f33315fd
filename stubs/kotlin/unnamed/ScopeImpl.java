package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for kotlin.coroutines' context combination under an invented name: the element
 * defaults (get, minusKey, plus) and the combined context they build, where a later element
 * replaces an earlier one under the same key.
 */
public final class ScopeImpl {
    /**
     * Kotlin's EmptyCoroutineContext is its own object whose plus returns the added context, but
     * this empty Combined wraps even one added element in a new Combined.
     */
    public static final Job EMPTY = new Combined(new ArrayList<>());

    private ScopeImpl() {
    }

    public static ContextElement get(ContextElement element, ContextKey key) {
        return element.getKey() == key ? element : null;
    }

    public static Job minusKey(ContextElement element, ContextKey key) {
        return element.getKey() == key ? EMPTY : element;
    }

    public static Job plus(ContextElement element, Job context) {
        ArrayList<ContextElement> elements = new ArrayList<>();
        elements.add(element);
        for (ContextElement added : elementsOf(context)) {
            elements.removeIf(e -> e.getKey() == added.getKey());
            elements.add(added);
        }
        return elements.size() == 1 ? elements.get(0) : new Combined(elements);
    }

    static ArrayList<ContextElement> elementsOf(Job context) {
        if (context instanceof Combined) {
            return ((Combined) context).elements;
        }
        ArrayList<ContextElement> one = new ArrayList<>();
        if (context instanceof ContextElement) {
            one.add((ContextElement) context);
        }
        return one;
    }

    static final class Combined implements Job {
        final ArrayList<ContextElement> elements;

        Combined(ArrayList<ContextElement> elements) {
            this.elements = elements;
        }

        @Override
        public Job plus(Job context) {
            Job result = this;
            for (ContextElement added : elementsOf(context)) {
                ArrayList<ContextElement> next = new ArrayList<>(elementsOf(result));
                next.removeIf(e -> e.getKey() == added.getKey());
                next.add(added);
                result = new Combined(next);
            }
            return result;
        }

        @Override
        public Job minusKey(ContextKey key) {
            ArrayList<ContextElement> next = new ArrayList<>(elements);
            next.removeIf(e -> e.getKey() == key);
            // Unlike Kotlin's CombinedContext, removal never collapses, so zero or one remaining
            // elements stay a Combined.
            return next.size() == elements.size() ? this : new Combined(next);
        }

        @Override
        public ContextElement get(ContextKey key) {
            for (ContextElement element : elements) {
                if (element.getKey() == key) {
                    return element;
                }
            }
            return null;
        }

        @Override
        public Object fold(SuspendFunction2 operation, Object initial) {
            Object result = initial;
            for (ContextElement element : elements) {
                result = operation.invoke(result, element);
            }
            return result;
        }
    }
}
