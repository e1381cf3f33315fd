/*
 * Runs app code under Robolectric from the command line. start() calls Host.prepare() first, then
 * sends the value broker to broker() and treats any other value as an activity class name.
 * broker() follows the same steps as BrokerClient: bind, idle the main looper so the connection
 * arrives, transact, close the sent ends, write credentials, read the status. activity() builds
 * the intent from system properties, drives the activity to resumed, prints the visible text views
 * under the decor view, then draws that view into a bitmap.
 */
package com.valsara.android.host;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the host's part only. Run through Maven (README):
 *   mvn -q test -Dtest=Start [-Dstart=CLASS] [-Dstart.action=ACTION] [-Dstart.extra=KEY=VALUE]
 * An activity class (default com.valsara.android.MainActivity) is launched as Android launches it;
 * the main looper runs, the screen's views are printed one per line and the screen is written to
 * target/screens/NAME.png. start=broker binds NetworkBrokerService as the app's client does,
 * sends transaction 1 with fresh socket pairs and the credential frame, and prints what comes back
 * on the reply descriptor (-Dstart.version, -Dstart.mode, -Dstart.deadline=past change the request).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Host.prepare();
        String target = System.getProperty("start", "com.valsara.android.MainActivity");
        if (target.equals("broker")) {
            broker();
        } else {
            activity(target);
        }
    }

    private static void broker() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Host.prepare() routes this binding to the declared service, as Android does.
        Intent intent = new Intent().setComponent(new ComponentName(app, "com.valsara.android.network.NetworkBrokerService"));
        AtomicReference<IBinder> bound = new AtomicReference<>();
        app.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName component, IBinder binder) {
                bound.set(binder);
            }

            @Override
            public void onServiceDisconnected(ComponentName component) {
            }
        }, Context.BIND_AUTO_CREATE);
        // Robolectric delivers onServiceConnected through the main looper, so without this idle
        // bound.get() below would still return null.
        shadowOf(Looper.getMainLooper()).idle();
        IBinder binder = bound.get();
        ParcelFileDescriptor[] input = ParcelFileDescriptor.createSocketPair();
        ParcelFileDescriptor[] credential = ParcelFileDescriptor.createSocketPair();
        ParcelFileDescriptor[] reply = ParcelFileDescriptor.createSocketPair();
        // Uptime milliseconds: past gives one ms before now (uptime 5000 gives 4999), which the
        // broker test expects to be answered with ETIMEDOUT; otherwise the deadline is 60 000 ms
        // ahead.
        long deadline = "past".equals(System.getProperty("start.deadline")) ? SystemClock.uptimeMillis() - 1 : SystemClock.uptimeMillis() + 60_000;
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.valsara.android.network.INetworkBroker");
        data.writeInt(Integer.getInteger("start.version", 6));
        data.writeInt(Integer.getInteger("start.mode", 0));
        data.writeString(System.getProperty("start.share", "127.0.0.1:4450"));
        data.writeString(System.getProperty("start.user", "user"));
        data.writeString(System.getProperty("start.secret", "secret"));
        data.writeLong(deadline);
        for (ParcelFileDescriptor[] pair : new ParcelFileDescriptor[][]{input, credential, reply}) {
            // The 1 before each descriptor is the non-null flag that AIDL-style code reads ahead
            // of a Parcelable. The three ends follow in the order input, credential, reply.
            data.writeInt(1);
            pair[1].writeToParcel(data, 0);
        }
        binder.transact(1, data, Parcel.obtain(), 0);
        data.recycle();
        // Once end [1] is closed here, only the service side holds the peer end, so a close there
        // reaches end [0] as end of stream.
        for (ParcelFileDescriptor[] pair : new ParcelFileDescriptor[][]{input, credential, reply}) {
            pair[1].close();
        }
        // The frame is the magic HDN1, then three little-endian i32 lengths 4, 0 and 8 for user,
        // domain and password, then their bytes joined as userpassword. A rejected request may
        // already have closed the service's end, so a failed write is printed and the reply is
        // still read.
        try {
            FileOutputStream out = new FileOutputStream(credential[0].getFileDescriptor());
            out.write(new byte[]{'H', 'D', 'N', '1', 4, 0, 0, 0, 0, 0, 0, 0, 8, 0, 0, 0});
            out.write("userpassword".getBytes("UTF-8"));
        } catch (java.io.IOException refused) {
            System.out.println("credentials: " + refused.getMessage());
        }
        byte[] status = new byte[4];
        // This is a single read, so fewer than four bytes, including -1 at end of stream, prints
        // as closed. The bytes are little-endian: 16, 0, 0, 0 gives 16.
        int got = new FileInputStream(reply[0].getFileDescriptor()).read(status);
        int value = (status[0] & 0xff) | (status[1] & 0xff) << 8 | (status[2] & 0xff) << 16 | (status[3] & 0xff) << 24;
        System.out.println(got == 4 ? "reply: status " + value + (value == 0 ? " (admitted)" : " (errno)") : "reply: closed");
        for (ParcelFileDescriptor[] pair : new ParcelFileDescriptor[][]{input, credential, reply}) {
            pair[0].close();
        }
    }

    private static void activity(String className) throws Exception {
        Intent intent = new Intent();
        intent.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), className);
        String action = System.getProperty("start.action");
        if (action != null) {
            intent.setAction(action);
        }
        // Only the first = splits, so -Dstart.extra=a=b=c puts extra a with value b=c. A value
        // with no = adds nothing.
        String extra = System.getProperty("start.extra");
        if (extra != null && extra.contains("=")) {
            intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
        }
        Activity activity = (Activity) Robolectric.buildActivity((Class) Class.forName(className), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        print(root, 0);
        File dir = new File("target/screens");
        dir.mkdirs();
        // A decor view that was never laid out has a width or height of 0. In that case 1080 by
        // 1920 is used, so createBitmap gets a positive size.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The name is the part after the last dot: com.valsara.android.MainActivity writes
        // target/screens/MainActivity.png, and a later run overwrites it.
        File png = new File(dir, className.substring(className.lastIndexOf('.') + 1) + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getPath());
    }

    private static void print(View view, int depth) {
        // A GONE or INVISIBLE view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only text views print, for example Button "OK" enabled. A compound button adds checked
        // or unchecked.
        if (view instanceof TextView) {
            String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " checked" : " unchecked") : "";
            System.out.println("  ".repeat(depth) + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\" " + (view.isEnabled() ? "enabled" : "disabled") + state);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each ViewGroup level that is not a text view indents its children by two more
                // spaces. The indentation therefore follows group nesting even though groups print
                // nothing.
                print(group.getChildAt(i), depth + (view instanceof TextView ? 0 : 1));
            }
        }
    }
}
