/*
 * Base class for app tests that run under Robolectric against a local API server. Before each test
 * it starts a server and points ApiConstants.BASE_URL at it. After each test it takes every
 * activity opened through open down through its lifecycle, then stops the server. The helpers
 * drive the app the way a member would: signIn goes through the launcher, nextStarted and open
 * follow started intents, idle and await run the main looper, and find, row, pick and answer reach
 * views and dialogs.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitnessseason.R;
import com.zaldeto.arccustomerapp.view.dashboard.DashboardActivity;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.ApiServer;
import lib.shared.common.util.ApiConstants;

/**
 * Runs each test against a fresh API stand-in, starting the app from its launcher.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ApiServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // The address is set before any activity starts, so every API call the app builds
        // afterwards goes to this server.
        server = new ApiServer(0);
        ApiConstants.BASE_URL = server.baseUrl();
    }

    @After
    public void stopAll() {
        // Stopped activities leave EventBus, which outlives the test.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** Signs in on the launcher with the member id and opens the dashboard it starts. */
    protected DashboardActivity signIn(String memberId) {
        // setup takes the launcher through create, start and resume, so its views are ready for
        // input.
        ArcSignIn signIn = Robolectric.buildActivity(ArcSignIn.class).setup().get();
        ((EditText) signIn.findViewById(R.id.etMemberId)).setText(memberId);
        signIn.findViewById(R.id.btnSignIn).performClick();
        // The click only records a start request. The dashboard is built here from that recorded
        // intent.
        return open(DashboardActivity.class, nextStarted(signIn, DashboardActivity.class));
    }

    /** Opens the screen an intent names, as the system would. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        // Runs work posted during setup, such as fragment commits, before the activity is handed
        // back.
        idle();
        return controller.get();
    }

    protected static Intent nextStarted(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent from the queue, so each start is taken once. A
        // second call sees the next start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("nothing started");
        }
        // Passing null skips the class check, for intents such as choosers or VIEW intents that
        // name no component.
        if (expected != null) {
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, as answers from the API arrive. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 5 seconds and idles the main looper about every 10 ms, so API answers
        // posted to it get handled. An answer that arrives after 300 ms is seen in about the 30th
        // round.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
        }
        fail("timed out");
    }

    /** The view under root that shows text, or null. */
    protected static View find(View root, String text) {
        // The search is depth-first in child order, so the first match wins. contentEquals
        // compares against any CharSequence, so styled text matches by its characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row view of a list at a position, laid out. */
    protected static View row(RecyclerView list, int position) {
        // The width is fixed at 1080 pixels and the height is left unspecified, so the list is not
        // cut to one screen and the requested row gets a bound holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // A position with no holder, such as -1 for a title that was not found, makes this throw.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static Fragment shown(DashboardActivity dashboard) {
        // Returns the fragment now in the dashboard's container, which is the tab on show.
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Presses a button of the dialog on screen. */
    protected static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling lets the button's handler finish, including any screen it starts.
        idle();
    }

    /** Picks an item of the list dialog on screen. */
    protected static void pick(int position) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // getChildAt assumes the dialog list's children begin at item 0, which holds for a short
        // list that has not been scrolled.
        list.performItemClick(list.getChildAt(position), position, list.getAdapter().getItemId(position));
        idle();
    }

    /** The addresses of the mail intent inside the chooser that from started. */
    protected static String[] mailedTo(Activity from) {
        Intent chooser = nextStarted(from, null);
        // The app wraps its mail in a chooser, so the chooser action and the inner SENDTO action
        // are both checked before the addresses are read.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        return mail.getStringArrayExtra(Intent.EXTRA_EMAIL);
    }
}
