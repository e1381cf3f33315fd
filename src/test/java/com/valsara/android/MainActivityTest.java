/*
 * Drives MainActivity under Robolectric with native graphics. Each test starts from
 * AppFixture.newProcess and writes its files before the activity is built, so the first screen is
 * drawn from them. Assertions join the texts that AppFixture.awaitTexts returns for the strings
 * the test expects. The menu test clicks through ContainersTest's helpers and reads the "launcher"
 * shared preferences to see the stored switch.
 */
package com.valsara.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;

import com.valsara.android.pro.dev.R;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    @Test
    public void mainScreenShowsLibraryLockStateAndLocations() throws Exception {
        Application app = AppFixture.newProcess();
        // Library and locations are written before buildActivity so the activity's first load
        // already finds both.
        AppFixture.writeLibrary(app);
        AppFixture.writeLocations(app, AppFixture.location("Office"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> texts = AppFixture.awaitTexts(activity, "Travel", "Work", "Office");
        String screen = String.join("\n", texts);
        assertTrue(screen, screen.contains("Travel") && screen.contains("Work"));
        // No volume has been opened in this fresh process, so the library shows its locked text.
        assertTrue(screen, screen.contains(app.getString(R.string.main_locked)));
        assertTrue(screen, screen.contains("Office"));
        // The "start" property names the activity for the host Start entry, whose output is
        // expected under the activity's simple name in target/screens.
        System.setProperty("start", MainActivity.class.getName());
        new com.valsara.android.host.Start().start();
        assertTrue(new File("target/screens/MainActivity.png").length() > 0);
    }

    @Test
    public void brokenNetworkLocationsFileShowsMessageAndEmptyList() throws Exception {
        Application app = AppFixture.newProcess();
        // The entries array and its object are never closed, so the file cannot be parsed: the
        // screen shows the failure text and the store's list stays empty rather than holding a
        // partial entry.
        AppFixture.writeLocations(app, "{\"entries\":[{\"id\":\"x\"");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String failed = app.getString(R.string.network_metadata_failed);
        String screen = String.join("\n", AppFixture.awaitTexts(activity, failed));
        assertTrue(screen, screen.contains(failed));
        assertTrue(unnamed.NetworkLocationStore.locationsState.getValue().toString(), ((List) unnamed.NetworkLocationStore.locationsState.getValue()).isEmpty());
    }

    @Test
    public void privateCaptureWithoutOpenVolumeAsksForOne() throws Exception {
        Application app = AppFixture.newProcess();
        Intent intent = new Intent("com.valsara.android.action.PRIVATE_CAPTURE").setClass(app, MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        String message = app.getString(R.string.capture_open_writable);
        String screen = String.join("\n", AppFixture.awaitTexts(activity, message));
        assertTrue(screen, screen.contains(message));
        // Passes when nothing was started or when what was started is not CaptureActivity.
        assertFalse(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity() != null
                && CaptureActivity.class.getName().equals(org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName()));
    }

    @Test
    public void launcherMenuItemFlipsContainersPreference() throws Exception {
        Application app = AppFixture.newProcess();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Round true expects the box unchecked, clicks it and reads true. Round false expects it
        // checked and reads false. The getBoolean default is !on, so a missing key fails both
        // checks.
        for (boolean on : new boolean[]{true, false}) {
            ContainersTest.click(a, app.getString(R.string.main_menu));
            assertEquals(!on, containersItem(a).isChecked());
            ContainersTest.click(a, app.getString(R.string.launcher_menu_containers));
            assertTrue(app.getSharedPreferences("launcher", 0).getBoolean("containers", !on) == on);
        }
        // After the two flips the item is back to unchecked.
        ContainersTest.click(a, app.getString(R.string.main_menu));
        assertFalse(containersItem(a).isChecked());
    }

    private static CheckBox containersItem(MainActivity a) {
        CheckBox item = ContainersTest.find(a.getWindow().getDecorView(), CheckBox.class,
                a.getString(R.string.launcher_menu_containers));
        assertNotNull(ContainersTest.screen(a), item);
        return item;
    }
}
