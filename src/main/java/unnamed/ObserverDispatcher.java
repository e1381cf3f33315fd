/*
 * Regroups a map from observer method to lifecycle event into one list per event. It also invokes
 * such a list of reflective observer methods on a target, passing zero, one or two arguments
 * according to each method's kind.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverDispatcher {
    public final HashMap observerTypes;
    public final HashMap observersByType;

    public ObserverDispatcher(HashMap observerTypes) {
        this.observerTypes = observerTypes;

        // Order within each list follows HashMap iteration of the input map, so it is not
        // insertion order.
        HashMap<Object, List<ObserverMethod>> grouped = new HashMap<>();
        for (Map.Entry<ObserverMethod, LifecycleEvent> entry : (Set<Map.Entry<ObserverMethod, LifecycleEvent>>) observerTypes.entrySet()) {
            LifecycleEvent type = entry.getValue();
            List<ObserverMethod> observers = grouped.get(type);
            if (observers == null) {
                observers = new ArrayList<>();
                grouped.put(type, observers);
            }
            observers.add(entry.getKey());
        }
        this.observersByType = grouped;
    }

    public static void notifyObservers(List observers, iv1 flag, LifecycleEvent type, Object target) {
        if (observers == null) {
            return;
        }

        // Walk the list from last to first.
        for (int index = observers.size() - 1; index >= 0; index--) {
            ObserverMethod observer = (ObserverMethod) observers.get(index);
            Method method = observer.method;
            try {
                switch (observer.kind) {
                    // Passing null as the varargs array invokes the method with no arguments.
                    // Kinds other than 0, 1 and 2 are skipped.
                    case 0 -> method.invoke(target, null);
                    case 1 -> method.invoke(target, flag);
                    case 2 -> method.invoke(target, flag, type);
                }
            } catch (InvocationTargetException e) {
                // The first failing observer stops the walk. Its underlying cause is rethrown
                // wrapped, and access failures are wrapped as they are.
                throw new RuntimeException("Failed to call observer method", e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
