/*
 * Drives the launch screen through Device against the ServerRule's server, setting prefs before
 * each launch to pick a path. The first-launch flag decides between the guide pages and the
 * countdown label. The saved token decides whether skipping or timing out ends on the main screen
 * or the login screen.
 */
package com.quaterio.integral.ui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quaterio.integral.APP;
import com.quaterio.integral.Device;
import com.quaterio.integral.ServerRule;
import com.quaterio.integral.ui.login.LoginActivity;
import com.quaterio.integral.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private final Device device = new Device();

    /**
     * Starts the launch screen fresh on each call, so a second call in the same test reads any
     * prefs the first run changed.
     */
    private void launch() {
        device.start(LaunchActivity.class, new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class));
    }

    @Test
    public void splashCountsDownAfterPermissionsThenOpensLoginWithoutToken() {
        // Clearing the first-launch flag skips the guide, so the countdown label shows at once.
        APP.getInstance().getPrefs().setFirst(false);
        launch();

        assertTrue(device.screen(), device.shows("3 跳过"));
        // After 1000 passed to pass, the label has dropped from 3 to 2. Another 2500, 3500 in all,
        // goes past the three-second count, and with no token saved the screen moves on to login.
        device.pass(1000);
        assertTrue(device.shows("2 跳过"));
        device.pass(2500);
        assertEquals(LoginActivity.class, device.current().getClass());
    }

    @Test
    public void skipWithTokenOpensMainScreen() {
        APP.getInstance().getPrefs().setFirst(false);
        APP.getInstance().getPrefs().setToken(rule.server.addUser("13800000010", "Ann", "x"));
        launch();

        device.tap("3 跳过");
        assertEquals(MainActivity.class, device.current().getClass());
    }

    @Test
    public void guideShowsOnFirstLaunchOnlyAndEntersMain() {
        // No setFirst call here, so this run counts as a first launch: there is no countdown, and
        // two swipes reach the guide page with the enter button.
        APP.getInstance().getPrefs().setToken(rule.server.addUser("13800000011", "Bob", "x"));
        launch();
        assertFalse(device.shows("3 跳过"));
        device.swipe();
        device.swipe();
        device.tap("立即体验");
        assertEquals(MainActivity.class, device.current().getClass());

        // The countdown shows on relaunch, so finishing the guide cleared the first-launch flag.
        launch();
        assertTrue(device.screen(), device.shows("3 跳过"));
    }
}
