/*
 * The one broker call, carried across a binder by BrokerServiceConnection.Proxy.
 */
package unnamed;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

/**
 * INetworkBroker: transaction 1 starts one SMB broker session.
 */
public interface BrokerBinder extends IInterface {
    /**
     * Each descriptor may be null, sent then as a zero presence flag.
     */
    void startSession(int protocolVersion, int mode, String share, String user, String secret, long deadlineUptimeMs, ParcelFileDescriptor input, ParcelFileDescriptor credential, ParcelFileDescriptor reply);
}
