/*
 * Maps the byte kind to a default value each time createDefault runs, and invoke simply delegates
 * to it, so kinds that allocate produce a fresh object per call. Most kinds return null,
 * Unit.INSTANCE, a boolean or a constant. Kinds 9, 20, 21, 28 and the default branch first write
 * to a shared holder (SharedState.holder or NetworkLocationStore's UI state) and then return
 * Unit.INSTANCE. Kinds 11 and 15 never return and instead throw IllegalStateException naming the
 * missing composition local.
 */
package unnamed;

import kotlin.Unit;
import android.os.Build;

import java.util.LinkedHashMap;

/**
 * Creates the default for the kind it was built with. Some kinds change shared state as a side
 * effect before returning Unit.INSTANCE.
 */
public final class DefaultLocalValue implements Callback, Task {
    /**
     * Chooses the branch in createDefault; it is fixed at construction, and any value not listed
     * from 0 to 28, including negative bytes, takes the default branch.
     */
    public final byte kind;

    public DefaultLocalValue(byte kind) {
        this.kind = kind;
    }

    /** As a composition local's default (a Function0), it makes the default on each read. */
    @Override
    public Object invoke() {
        return createDefault();
    }

    @Override
    public Object createDefault() {
        switch (kind) {
            case 0 -> {
                return null;
            }
            case 1 -> {
                return new DpValue(48.0F);
            }
            case 2 -> {
                return Unit.INSTANCE;
            }
            case 3 -> {
                return Unit.INSTANCE;
            }
            case 4 -> {
                // True only when Build.BRAND is exactly "google"; String.equals is case-sensitive,
                // so "Google" gives false.
                return Build.BRAND.equals("google");
            }
            case 5 -> {
                return new IntSpan(0, 0);
            }
            case 6 -> {
                return AppHolder.INSTANCE.jobCancelled();
            }
            case 7 -> {
                return Boolean.valueOf(true);
            }
            case 8 -> {
                return Unit.INSTANCE;
            }
            case 9 -> {
                // Kinds 9 and 28 clear the shared holder, while the default branch sets it to a
                // ToggleState(false).
                SharedState.holder.set(null);
                return Unit.INSTANCE;
            }
            case 10 -> {
                return null;
            }
            case 11 -> {
                // Reading this default fails at once rather than returning a placeholder owner.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            }
            case 12 -> {
                return null;
            }
            case 13 -> {
                return null;
            }
            case 14 -> {
                return EqualityPolicy.Policy22;
            }
            case 15 -> {
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
            case 16 -> {
                return Boolean.TRUE;
            }
            case 17 -> {
                return Unit.INSTANCE;
            }
            case 18 -> {
                return Boolean.valueOf(false);
            }
            case 19 -> {
                return Placeholder.INSTANCE;
            }
            case 20 -> {
                // Kind 20 installs a new PendingJob as the UI state on every call, and kind 21
                // resets it to null.
                NetworkLocationStore.setUiState(new PendingJob());
                return Unit.INSTANCE;
            }
            case 21 -> {
                NetworkLocationStore.setUiState(null);
                return Unit.INSTANCE;
            }
            case 22 -> {
                return new SizeHolder();
            }
            case 23 -> {
                return Unit.INSTANCE;
            }
            case 24 -> {
                return DefaultEntry.VALUE;
            }
            case 25 -> {
                return new ValueStore();
            }
            case 26 -> {
                return new MapWrapper(new LinkedHashMap());
            }
            case 27 -> {
                return null;
            }
            case 28 -> {
                SharedState.holder.set(null);
                return Unit.INSTANCE;
            }
            default -> {
                // Reached for every byte not matched above, so, for example, kind 29 or -1 both
                // set a new ToggleState(false).
                SharedState.holder.set(new ToggleState(false));
                return Unit.INSTANCE;
            }
        }
    }
}
