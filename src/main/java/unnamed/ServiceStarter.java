/*
 * Runnable that calls AppHolder.dispatch on the shared instance with index and 1; every variant
 * makes the same call.
 */
package unnamed;

public final class ServiceStarter implements Runnable {
    public final byte variant;
    public final int index;

    public ServiceStarter(byte variant, int i) {
        this.variant = variant;
        this.index = i;
    }

    @Override
    public final void run() {
        byte b = this.variant;
        int i2 = this.index;
        switch (b) {
            case 0:
                AppHolder.dispatch(AppHolder.INSTANCE, i2, 1);
                return;
            case 1:
                AppHolder.dispatch(AppHolder.INSTANCE, i2, 1);
                return;
            default:
                AppHolder.dispatch(AppHolder.INSTANCE, i2, 1);
                return;
        }
    }
}
