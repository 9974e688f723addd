/*
 * Tests the scanner tab. Each scanned code goes to the server, and its answer decides which screen
 * opens and with which extras. openScanner can grant the camera permission, then signs in and
 * switches to the scanner. scan restarts the preview and feeds in a code as if the camera had read
 * it. scanOpens waits for the start that follows and checks its class.
 */
package app.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.ydl.fitnessseason.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.DashboardActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.MyActivitiesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.AppTest;
import app.fitness.client.view.dashboard.home.HomeFragment;

public class ScannerTest extends AppTest {

    DashboardActivity dashboard;
    ScannerFragment scanner;

    void openScanner(boolean cameraAllowed) {
        if (cameraAllowed) {
            // The permission is granted before sign-in, so it is already in place when the scanner
            // fragment starts.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        dashboard = signIn("1001");
        dashboard.findViewById(R.id.btnScan).performClick();
        idle();
        scanner = (ScannerFragment) shown(dashboard);
    }

    /** The camera sees code; a tap first restarts the preview that the last scan stopped. */
    void scan(String code) {
        scanner.scannerView.performClick();
        // decode must return true, meaning the scanner took the code. The server's answer then
        // comes later.
        assertTrue(scanner.codeScanner.decode(code));
    }

    Intent scanOpens(String code, Class<?> screen) throws Exception {
        scan(code);
        // peek leaves the intent in the queue, so nextStarted can still take it and check it.
        await(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        return nextStarted(dashboard, screen);
    }

    @Test
    public void scannedCodesFollowTheServersRedirect() throws Exception {
        openScanner(true);
        Intent exercises = scanOpens("ARC-CHEST-DAY", ExercisesActivity.class);
        assertEquals("3", exercises.getStringExtra("bodyPartId"));
        assertEquals("Chest Day", exercises.getStringExtra("title"));
        // The default passed here is true, so a false result proves the extra was set to false.
        assertFalse(exercises.getBooleanExtra("makeSilentCall", true));
        assertEquals("2", exercises.getStringExtra("checkInID"));
        assertEquals("42", scanOpens("ARC-BENCH-PRESS", WorkoutDetailsActivity.class).getStringExtra("excerciseId"));
        scanOpens("ARC-SUBSCRIPTION", UserSubscriptionsActivity.class);
        assertEquals("https://arc-fitness.example/blog/warm-up", scanOpens("ARC-WARM-UP", ArcWebViewActivity.class).getStringExtra("url"));
        // This code starts no screen. Instead the dashboard's result code becomes 45, which await
        // polls for.
        scan("ARC-PERSONALIZE");
        await(() -> shadowOf(dashboard).getResultCode() == 45);

        scanOpens("ARC-CHECKIN", MyActivitiesActivity.class);
        // Check-in sets the static check-in flag and id on the application, here to check-in id
        // "7".
        assertTrue(AppApplication.isCheckedIn);
        assertEquals("7", AppApplication.checkInId);
        // The switch back to the home tab is posted, so it shows only after this idle.
        idle();
        assertTrue(shown(dashboard) instanceof HomeFragment);
    }

    @Test
    public void unknownCodeShowsTheError() throws Exception {
        openScanner(true);
        scan("NOT-A-GYM-CODE");
        // The text is searched for across the whole window tree, since the test does not fix where
        // the message appears.
        await(() -> find(dashboard.getWindow().getDecorView(), "Something went wrong!. Try again.") != null);
    }

    @Test
    public void deniedCameraShowsTheRationale() {
        openScanner(false);
        // Without the permission the preview never starts, and the rationale text is on screen
        // instead.
        assertFalse(scanner.codeScanner.isPreviewActive());
        assertTrue(find(dashboard.getWindow().getDecorView(), dashboard.getString(R.string.permission_camera_rationale)) != null);
    }

    @Test
    public void tapOnTheScannerRestartsThePreview() throws Exception {
        openScanner(true);
        scanOpens("ARC-SUBSCRIPTION", UserSubscriptionsActivity.class);
        // A scan that opened a screen leaves the preview stopped, and the tap alone turns it back
        // on.
        assertFalse(scanner.codeScanner.isPreviewActive());
        scanner.scannerView.performClick();
        assertTrue(scanner.codeScanner.isPreviewActive());
    }
}
