package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for androidx.compose.runtime.saveable.SaveableStateRegistryImpl: values restored per
 * key (handed out once each, in order) and providers whose values performSave collects; only
 * what a Bundle can hold can be saved.
 */
public class BaseStateRegistry implements StateRegistry {
    public final LinkedHashMap restored;
    public final LinkedHashMap providers = new LinkedHashMap();

    public BaseStateRegistry(Map restored) {
        this.restored = restored != null ? new LinkedHashMap(restored) : new LinkedHashMap();
    }

    @Override
    public RegistryEntry registerProvider(String key, Producer provider) {
        if (key.trim().isEmpty()) {
            throw new IllegalArgumentException("Registered key is empty or blank");
        }
        List list = (List) this.providers.get(key);
        if (list == null) {
            list = new ArrayList();
            this.providers.put(key, list);
        }
        list.add(provider);
        return new RegistryEntry(this, key, provider);
    }

    @Override
    public boolean canBeSaved(Object value) {
        return value == null || value instanceof Serializable || value instanceof Parcelable || value instanceof Bundle
                || value instanceof Binder || value instanceof Size || value instanceof SizeF || value instanceof SparseArray;
    }

    @Override
    public Map performSave() {
        LinkedHashMap saved = new LinkedHashMap(this.restored);
        for (Object item : this.providers.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            ArrayList values = new ArrayList();
            for (Object provider : (List) entry.getValue()) {
                Object value = ((Producer) provider).invoke();
                // A null value is kept here as a one-item list, where SaveableStateRegistryImpl
                // leaves a lone provider's null out; its check also throws IllegalStateException,
                // not IllegalArgumentException.
                if (!canBeSaved(value)) {
                    throw new IllegalArgumentException("item can't be saved");
                }
                values.add(value);
            }
            saved.put(entry.getKey(), values);
        }
        return saved;
    }

    @Override
    public Object consumeRestored(String key) {
        List list = (List) this.restored.remove(key);
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (list.size() > 1) {
            this.restored.put(key, new ArrayList(list.subList(1, list.size())));
        }
        return list.get(0);
    }
}
