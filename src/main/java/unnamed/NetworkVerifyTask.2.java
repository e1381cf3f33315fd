package unnamed;

import android.app.Application;

import com.valsara.android.pro.dev.R;

/**
 * Variant 0 runs a variant-1 copy of itself and turns any Exception into a UserFacingException
 * with the network-verify message. Other variants connect a root worker, send the request and wait
 * for it.
 */
public final class NetworkVerifyTask implements Task {
    public final byte variant;
    public final NetworkState networkState;
    public final String remoteName;
    public final String remotePath;
    public final byte[] keyData;
    public final byte[] requestData;
    public final String requestName;
    public final byte[] requestKey;
    public final String responseTag;

    public NetworkVerifyTask(NetworkState networkState, String str, String str2, byte[] bArr, byte[] bArr2, String str3, byte[] bArr3, String str4, byte b) {
        this.variant = b;
        this.networkState = networkState;
        this.remoteName = str;
        this.remotePath = str2;
        this.keyData = bArr;
        this.requestData = bArr2;
        this.requestName = str3;
        this.requestKey = bArr3;
        this.responseTag = str4;
    }

    @Override
    public final Object invoke() {
        try {
            byte b = this.variant;
            Unit unit = Unit.INSTANCE;
            switch (b) {
                case 0:
                    NetworkLocationStore networkLocationStore = NetworkLocationStore.INSTANCE;
                    NetworkVerifyTask networkVerifyTask = new NetworkVerifyTask(this.networkState, this.remoteName, this.remotePath, this.keyData, this.requestData, this.requestName, this.requestKey, this.responseTag, (byte) 1);
                    try {
                        networkVerifyTask.invoke();
                        return unit;
                    } catch (Exception e) {
                        throw new UserFacingException(ErrorMessages.describe(e, R.string.network_verify_failed));
                    }
                default:
                    byte[] bArr = this.requestData;
                    String str = this.requestName;
                    byte[] bArr2 = this.requestKey;
                    String str4 = this.responseTag;
                    ConnectOptions connectOptions = BrokerConnector.DEFAULT;
                    Application application = NetworkLocationStore.appContext;
                    // The application context must be set before this runs. Otherwise
                    // uninitialized reports "app" and the task fails.
                    if (application == null) {
                        Objects2.uninitialized("app");
                        throw null;
                    }
                    NetworkState networkState = this.networkState;
                    RootWorker rootWorkerC = BrokerConnector.connect(application, networkState.address, networkState.port, networkState.identity, this.remoteName, this.remotePath, this.keyData, false, null);
                    // Registers kill() as an AppHolder cleanup for the new worker before any
                    // request is sent.
                    AppHolder.INSTANCE.registerCleanup(new TaskRunnable(0, rootWorkerC, RootWorker.class, "kill", "kill()V", 0, (byte) 11));
                    try {
                        rootWorkerC.sendRequest(bArr, str, bArr2, new ValueLambda(str4, (byte) 1));
                        // Blocks until the worker process exits. The finally kills the worker even
                        // when sending or waiting throws.
                        rootWorkerC.process.waitFor();
                    } finally {
                        rootWorkerC.kill();
                    }
                    return unit;
            }
        } catch (Throwable th) {
            // Rethrows any throwable unchanged, checked ones included, without wrapping.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
