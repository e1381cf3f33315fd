/*
 * Tests the broker service through its binder with BrokerClient. The cases are: an admitted
 * session that relays bytes in both directions and frees its slot on close, a second request
 * refused with EBUSY while the first runs, and bad requests refused with an errno on the reply
 * descriptor. The binder comes straight from onBind on a created service, without bindService.
 * service.session, the single slot, is read only inside synchronized (service) and changes while
 * the tests run, so the checks after a close poll it.
 */
package com.valsara.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.system.OsConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.FileInputStream;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class NetworkBrokerServiceTest {
    private NetworkBrokerService service;
    private IBinder binder;

    @Before
    public void bind() {
        ServiceController<NetworkBrokerService> controller = Robolectric.buildService(NetworkBrokerService.class).create();
        service = controller.get();
        binder = service.onBind(new Intent(service, NetworkBrokerService.class));
    }

    /**
     * Polls every 20 ms for up to 10 s. If the slot never matches, the final assertSame fails and
     * shows both values.
     */
    private void awaitSlot(BrokerSession expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            synchronized (service) {
                if (service.session == expected) {
                    return;
                }
            }
            Thread.sleep(20);
        }
        synchronized (service) {
            assertSame(expected, service.session);
        }
    }

    @Test
    public void sessionIsAdmittedServedAndReleased() throws Exception {
        BrokerClient client = new BrokerClient();
        client.start(binder, 6, 0);
        client.sendCredentials("share-user", "", "password");
        // Status 0 admits the session. After that, the credential and input sockets carry session
        // data.
        assertEquals(0, client.readStatus());
        BrokerSession session;
        synchronized (service) {
            session = service.session;
        }
        assertTrue(session != null);
        // Served: bytes from the client's channel reach the server socket and back.
        new FileOutputStream(client.credential[0].getFileDescriptor()).write("ping".getBytes());
        byte[] got = new byte[4];
        assertEquals(4, new FileInputStream(client.input[0].getFileDescriptor()).read(got));
        assertEquals("ping", new String(got));
        client.close();
        // Closing the client ends lets the service end the session. The slot must return to null
        // and the session's closed flag must be set.
        awaitSlot(null);
        assertTrue(session.closed.get());
    }

    @Test
    public void secondSessionIsBusyWhileFirstGoesOn() throws Exception {
        BrokerClient first = new BrokerClient();
        first.start(binder, 6, 0);
        first.sendCredentials("share-user", "", "password");
        assertEquals(0, first.readStatus());
        BrokerSession active;
        synchronized (service) {
            active = service.session;
        }
        BrokerClient second = new BrokerClient();
        second.start(binder, 6, 0);
        // The second request must be answered EBUSY while the first keeps running. The 100 ms
        // sleep gives the service time to finish with it before checking that the slot is
        // unchanged.
        assertEquals(OsConstants.EBUSY, second.readStatus());
        second.close();
        Thread.sleep(100);
        synchronized (service) {
            assertSame(active, service.session);
        }
        // Data still flows, this time from input to credential, the reverse of the first test's
        // direction.
        new FileOutputStream(first.input[0].getFileDescriptor()).write("pong".getBytes());
        byte[] got = new byte[4];
        assertEquals(4, new FileInputStream(first.credential[0].getFileDescriptor()).read(got));
        assertEquals("pong", new String(got));
        first.close();
        awaitSlot(null);
    }

    @Test
    public void badRequestsAreRejectedOnTheReplyDescriptor() throws Exception {
        // Each row is {version, mode, expected errno}: version 5 gets EPROTONOSUPPORT, and mode 3
        // with version 6 gets EINVAL.
        int[][] cases = {{5, 0, OsConstants.EPROTONOSUPPORT}, {6, 3, OsConstants.EINVAL}};
        for (int[] c : cases) {
            BrokerClient client = new BrokerClient();
            client.start(binder, c[0], c[1]);
            assertEquals(c[2], client.readStatus());
            client.close();
        }
        // Another app's uid is refused; so are credentials that the broker cannot pass on.
        org.robolectric.shadows.ShadowBinder.setCallingUid(service.getApplicationInfo().uid + 1);
        BrokerClient stranger = new BrokerClient();
        stranger.start(binder, 6, 0);
        org.robolectric.shadows.ShadowBinder.reset();
        assertEquals(OsConstants.EPERM, stranger.readStatus());
        stranger.close();
        BrokerClient badUser = new BrokerClient();
        badUser.user = "us\0er";
        badUser.start(binder, 6, 0);
        assertEquals(OsConstants.EINVAL, badUser.readStatus());
        badUser.close();
        BrokerClient late = new BrokerClient();
        // A deadline 1 ms in the past must let start return within a second and be answered with
        // ETIMEDOUT.
        long started = SystemClock.uptimeMillis();
        late.start(binder, 6, 0, started - 1);
        assertTrue(SystemClock.uptimeMillis() - started < 1000);
        assertEquals(OsConstants.ETIMEDOUT, late.readStatus());
        late.close();
        // None of the rejected requests may leave a session in the slot.
        synchronized (service) {
            assertNull(service.session);
        }
    }
}
