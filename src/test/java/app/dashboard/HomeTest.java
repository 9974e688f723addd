/*
 * Tests the home tab after sign-in, covering feature rows, notifications and live sessions. The
 * setup waits until the live session list has an adapter, which marks the home data as loaded from
 * the server. Rows are found by position after the list is laid out. A click is judged by the
 * intent the dashboard started, its class and its extras.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ydl.fitnessseason.R;
import com.zaldeto.arccustomerapp.view.dashboard.DashboardActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.TimelinePostActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.BodyPartAnalysisActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.AppTest;
import app.dashboard.home.feature.list.HomeFeatureAdapter;
import app.fitness.client.view.dashboard.home.HomeFragment;

public class HomeTest extends AppTest {

    DashboardActivity dashboard;
    HomeFragment home;

    @Before
    public void openHome() throws Exception {
        dashboard = signIn("1001");
        home = (HomeFragment) shown(dashboard);
        // Waiting on the adapter, and not for a fixed time, keeps the tests from reading lists
        // before the server's answers are bound.
        await(() -> home.liveSessionList.getAdapter() != null);
    }

    View feature(String label) {
        // The row's position is the label's index in the home_features array. A label that is not
        // there gives -1, and row then fails.
        int position = Arrays.asList(dashboard.getResources().getStringArray(R.array.home_features)).indexOf(label);
        return row(dashboard.findViewById(R.id.rvFeatures), position);
    }

    @Test
    public void featureLoadersHideForTheActiveFeatures() {
        // The notification image is hidden on the three active features and shown on Offers.
        assertEquals(View.GONE, feature("Check-In Reports").findViewById(R.id.notificationFeatureImg).getVisibility());
        assertEquals(View.GONE, feature("Weight Training Analysis").findViewById(R.id.notificationFeatureImg).getVisibility());
        assertEquals(View.GONE, feature("Personal Records").findViewById(R.id.notificationFeatureImg).getVisibility());
        assertEquals(View.VISIBLE, feature("Offers").findViewById(R.id.notificationFeatureImg).getVisibility());
        ImageView goalsIcon = feature("Goals").findViewById(R.id.featureImg);
        // getCreatedFromResId gives the resource the drawable was made from, so this checks the
        // icon's id, not its pixels.
        assertEquals(R.drawable.goals, shadowOf(goalsIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void featureRowOpensItsScreen() {
        feature("Cardio Analysis").performClick();
        Intent intent = nextStarted(dashboard, BodyPartAnalysisActivity.class);
        assertEquals("cardioAnalysis", intent.getStringExtra("screen"));
        // The member id typed at sign-in comes through as customerUserId.
        assertEquals("1001", intent.getStringExtra("customerUserId"));
        feature("Goals").performClick();
        // A Goals click starts no screen, so no intent is left in the queue.
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // A holder is built and bound by hand, first to position 0 (Offers) and then to 1
        // (Leaderboard), the way a recycled row is rebound. After the rebinding, a click on it
        // must start no screen.
        HomeFeatureAdapter adapter = new HomeFeatureAdapter(dashboard, Arrays.asList("Offers", "Leaderboard"), null);
        HomeFeatureAdapter.HomeFeatureViewHolder recycled = (HomeFeatureAdapter.HomeFeatureViewHolder) adapter.onCreateViewHolder(dashboard.findViewById(R.id.rvFeatures), 0);
        adapter.onBindViewHolder(recycled, 0);
        adapter.onBindViewHolder(recycled, 1);
        recycled.container.performClick();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    Intent openNotification(int position, Class<?> screen) {
        // The click goes to the container view inside the row, not to the row's root view.
        row(home.notificationList, position).findViewById(R.id.container).performClick();
        return nextStarted(dashboard, screen);
    }

    @Test
    public void notificationOpensItsLink() {
        // Rows 0 to 3 each hold a different kind of link and are checked in order: a community
        // profile with user id and type, an exercise list with body part and title, a web page,
        // and a timeline post.
        Intent profile = openNotification(0, CommunityProfileActivity.class);
        assertEquals("1002", profile.getStringExtra("profileUserId"));
        assertEquals("Trainer", profile.getStringExtra("profileUserType"));
        Intent exercises = openNotification(1, ExercisesActivity.class);
        assertEquals("3", exercises.getStringExtra("bodyPartId"));
        assertEquals("Chest Day", exercises.getStringExtra("title"));
        assertEquals("https://arc-fitness.example/hours", openNotification(2, ArcWebViewActivity.class).getStringExtra("url"));
        openNotification(3, TimelinePostActivity.class);
    }

    @Test
    public void activeLiveSessionAsksThenJoinsAndAnEndedOneDoesNothing() {
        // Row 1 is a session that has ended, and tapping it shows no dialog at all.
        row(home.liveSessionList, 1).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        row(home.liveSessionList, 0).performClick();
        // Row 0 is live, and the positive button of its confirm dialog leads into the room.
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent room = nextStarted(dashboard, ArcWebViewActivity.class);
        // The room URL is the server's base address plus the room path, with the session id as a
        // query, e.g. base + "room/yoga-room?sessionId=1".
        assertEquals(server.baseUrl() + "room/yoga-room?sessionId=1", room.getStringExtra("url"));
        assertEquals("Morning Yoga Live", room.getStringExtra("title"));
    }
}
