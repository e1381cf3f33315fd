package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

/**
 * IParserService, the binder interface of com.valsara.android.ParserService (a different thing
 * under the same name): tx 2 runCommand, tx 3 startWorker, tx 4 startNetworkWorker, tx 5
 * startRecoveryWorker.
 */
public interface ParserService extends IInterface {
    String DESCRIPTOR = "com.valsara.android.IParserService";

    WorkerJob startWorker(String mode, ParcelFileDescriptor container, ParcelFileDescriptor key, ParcelFileDescriptor password, ParcelFileDescriptor response, long deadline);

    boolean runCommand(String mode, ParcelFileDescriptor response);

    WorkerJob startNetworkWorker(ParcelFileDescriptor message, ParcelFileDescriptor response, long deadline);

    WorkerJob startRecoveryWorker(ParcelFileDescriptor network, ParcelFileDescriptor credential, ParcelFileDescriptor reply, ParcelFileDescriptor serverHello, ParcelFileDescriptor clientHello, ParcelFileDescriptor publicHelloControl, long deadline);
}
