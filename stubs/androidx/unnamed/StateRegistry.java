package unnamed;

import java.util.Map;

/** Stands in for androidx.compose.runtime.saveable.SaveableStateRegistry. */
public interface StateRegistry {
    RegistryEntry registerProvider(String key, Producer provider);

    boolean canBeSaved(Object value);

    Map performSave();

    Object consumeRestored(String key);
}
