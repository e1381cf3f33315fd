/*
 * Launches an activity request through an ActivityRegistry under a registered key. launch2 looks
 * the key up in the registry's index map, marks the key pending, then hands the index, contract
 * and input to dispatch. If dispatch throws, the pending mark is removed before the exception
 * propagates, so a failed launch leaves no pending entry behind. An unknown key is passed to
 * Preconditions with a message naming the contract and the input.
 */
package unnamed;

public final class ActivityLauncher extends Launcher {
    /**
     * Selects a branch in launch2; value 0 and every other value run the same steps.
     */
    public final byte mode;
    public final ActivityRegistry registry;
    public final String key;
    public final ActivityContract contract;

    public ActivityLauncher(ActivityRegistry registry, String key, ActivityContract contract, byte mode) {
        this.mode = mode;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    /**
     * The input reaches dispatch unchanged; the index lookup is the only registration check, so
     * the key must already be in the registry's index map.
     */
    public final void launch2(Object input) {
        switch (this.mode) {
            case 0: {
                ActivityContract activityContract = this.contract;
                String launcherKey = this.key;
                ActivityRegistry activityRegistry = this.registry;
                Object index = activityRegistry.indices.get(launcherKey);
                if (index != null) {
                    int intValue = ((Number) index).intValue();
                    // Marked pending before dispatch so the mark exists for the whole call; the
                    // catch below removes it again if dispatch throws.
                    activityRegistry.pending.add(launcherKey);
                    try {
                        activityRegistry.dispatch(intValue, activityContract, input);
                        return;
                    } catch (Exception e) {
                        activityRegistry.pending.remove(launcherKey);
                        throw e;
                    }
                } else {
                    Preconditions.failStateQuad("Attempting to launch an unregistered ActivityResultLauncher with contract ", activityContract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    return;
                }
            }
            default: {
                ActivityContract activityContract = this.contract;
                String launcherKey = this.key;
                ActivityRegistry activityRegistry = this.registry;
                Object index = activityRegistry.indices.get(launcherKey);
                if (index != null) {
                    int intValue = ((Number) index).intValue();
                    activityRegistry.pending.add(launcherKey);
                    try {
                        activityRegistry.dispatch(intValue, activityContract, input);
                        return;
                    } catch (Exception e) {
                        activityRegistry.pending.remove(launcherKey);
                        throw e;
                    }
                } else {
                    Preconditions.failStateQuad("Attempting to launch an unregistered ActivityResultLauncher with contract ", activityContract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    return;
                }
            }
        }
    }
}
