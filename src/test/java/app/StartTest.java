/*
 * Checks that signing in stores the member id and opens the dashboard on its home tab, and that
 * the scan, settings and home buttons each swap in their own fragment.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ydl.fitnessseason.R;
import com.zaldeto.arccustomerapp.view.dashboard.DashboardActivity;

import org.junit.Test;

import app.fitness.client.view.dashboard.home.HomeFragment;
import app.scanner.ScannerFragment;
import app.settings.SettingsFragment;
import app.util.AppPreferences;

public class StartTest extends AppTest {

    @Test
    public void signInOpensDashboardWhoseButtonsShowTheirTabs() {
        DashboardActivity dashboard = signIn("1001");
        // The "" default makes a missing value fail the comparison instead of returning null.
        assertEquals("1001", AppPreferences.getInstance().getString(AppPreferences.USER_ID, ""));
        assertEquals("1001", AppPreferences.getInstance().getString(AppPreferences.CUSTOMER_USER_ID, ""));
        assertTrue(shown(dashboard) instanceof HomeFragment);

        dashboard.findViewById(R.id.btnScan).performClick();
        // Fragment changes are committed on the main looper, so it runs before the container is
        // read.
        idle();
        assertTrue(shown(dashboard) instanceof ScannerFragment);

        dashboard.findViewById(R.id.btnSettings).performClick();
        idle();
        assertTrue(shown(dashboard) instanceof SettingsFragment);

        dashboard.findViewById(R.id.btnHome).performClick();
        idle();
        assertTrue(shown(dashboard) instanceof HomeFragment);
    }
}
