/*
 * Test helpers that reset the app's statics to act like a new process, write library and
 * network-location files into the app's no-backup directory, and collect the visible text of an
 * activity's views. awaitTexts drives the main looper and polls that text until the expected parts
 * appear, so tests can wait for screens that update later.
 */
package com.valsara.android;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsara.android.host.Host;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppHolder;
import unnamed.NetworkLocationStore;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: a fresh app process with a library and network locations on disk. */
final class AppFixture {
    /**
     * The id used for the one network location that location() writes.
     */
    static final String LOCATION_ID = "0123456789abcdef0123456789abcdef";

    private AppFixture() {
    }

    /** Robolectric keeps one class loader for every test: each test starts as a new process. */
    static Application newProcess() {
        // Clearing AppHolder's context and NetworkLocationStore's initialized flag makes the next
        // use set them up again, as at a fresh start.
        Application app = Host.prepare();
        AppHolder.INSTANCE.context = null;
        NetworkLocationStore.initialized = false;
        return app;
    }

    static void write(File file, String text) throws Exception {
        // Parent folders are created first so nested paths such as containers/c1.vdf can be
        // written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Two containers, "Travel" and "Work", in the format LibraryStore reads. */
    static void writeLibrary(Application app) throws Exception {
        File dir = app.getNoBackupFilesDir();
        write(new File(dir, "containers/c1.vdf"), "container one");
        write(new File(dir, "containers/c2.vdf"), "container two");
        // Each entry's file field names one of the two container files written just above.
        write(new File(dir, "library.json"), "{\"version\":1,\"entries\":["
                + "{\"id\":\"c1\",\"label\":\"Travel\",\"file\":\"c1.vdf\"},"
                + "{\"id\":\"c2\",\"label\":\"Work\",\"file\":\"c2.vdf\"}]}");
    }

    static void writeLocations(Application app, String json) throws Exception {
        write(new File(app.getNoBackupFilesDir(), "network-locations.json"), json);
    }

    static String location(String label) {
        // The label is spliced into the JSON unescaped, so it must not hold quotes or backslashes.
        return "{\"entries\":[{\"id\":\"" + LOCATION_ID + "\",\"label\":\"" + label + "\",\"server\":\"localhost\","
                + "\"share\":\"docs\",\"path\":\"vault.vdf\",\"volumeId\":\"fedcba9876543210fedcba9876543210\",\"lastUsed\":0}]}";
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped with its whole subtree, so only text the user
        // could see is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view's own text is taken before its children's, giving depth-first order.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Runs the main looper until the screen shows text containing each part, or ten seconds pass. */
    static List<String> awaitTexts(Activity activity, String... parts) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        List<String> texts;
        do {
            // Idling the main looper runs the posted work so screen updates reach the views before
            // they are read.
            shadowOf(Looper.getMainLooper()).idle();
            texts = texts(activity.getWindow().getDecorView());
            boolean all = true;
            for (String part : parts) {
                // Each part may be found in any view's text, but all parts must be present for the
                // loop to stop.
                all &= String.join("\n", texts).contains(part);
            }
            if (all) {
                return texts;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        // On timeout the last texts are returned without failing; callers assert on them.
        return texts;
    }
}
