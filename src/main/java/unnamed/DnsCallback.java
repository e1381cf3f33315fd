/*
 * Bridges the asynchronous resolver callback to a thread waiting on the latch, which is released
 * whether the lookup answers or fails.
 */
package unnamed;

import android.net.DnsResolver;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Keeps the addresses of a DNS answer (none on error) and opens the latch. */
public final class DnsCallback implements DnsResolver.Callback<List<java.net.InetAddress>> {
    public final CapturePattern store;
    public final CountDownLatch latch;

    public DnsCallback(CapturePattern store, CountDownLatch latch) {
        this.store = store;
        this.latch = latch;
    }

    @Override
    public final void onAnswer(List<java.net.InetAddress> answer, int rcode) {
        // The answer is kept as given, whatever its rcode.
        this.store.value = answer;
        this.latch.countDown();
    }

    @Override
    public final void onError(DnsResolver.DnsException error) {
        // store is left as it was, so the waiter sees its earlier value.
        this.latch.countDown();
    }
}
