/*
 * Tests the dashboard's settings tab after sign-in. Rows are reached by their title's index in the
 * settings_titles array, and icons are compared by the drawable resource they were made from. The
 * tests cover titles and icons in both designs, rows that start screens with extras, the contact
 * mail flow with its address dialog, the logout and reset-data confirmations, and the About Us and
 * Feedback screens. Tests that change AppApplication.isNewDesign set it back in a finally block,
 * because the flag is static and would otherwise carry into later tests.
 */
package app.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitnessseason.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.DashboardActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.AboutUsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.FeedbackActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import app.AppTest;
import app.util.AppPreferences;
import app.util.WebLinks;

public class SettingsTest extends AppTest {

    DashboardActivity dashboard;
    String[] emails;

    @Before
    public void openSettings() {
        dashboard = signIn("1001");
        // Read once, so the tests can compare mailed addresses with the resource, e.g. emails[1]
        // after picking the second dialog item.
        emails = dashboard.getResources().getStringArray(R.array.contact_emails);
        showSettings();
    }

    void showSettings() {
        // Clicking the settings button again rebuilds the tab, which picks up a changed design
        // flag.
        dashboard.findViewById(R.id.btnSettings).performClick();
        idle();
    }

    View row(String title) {
        // A title missing from settings_titles gives -1, and row then fails to find a holder.
        int position = Arrays.asList(dashboard.getResources().getStringArray(R.array.settings_titles)).indexOf(title);
        return row((RecyclerView) dashboard.findViewById(R.id.rvSettings), position);
    }

    int icon(String title) {
        return shadowOf(((ImageView) row(title).findViewById(R.id.img)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsShowTitlesWithTheIconsOfTheDesign() {
        assertEquals("Notifications", ((TextView) row("Notifications").findViewById(R.id.txtTitle)).getText().toString());
        // In the new design Notifications and Logout have their own icons, while Reminders keeps
        // the chevron.
        assertEquals(R.drawable.notification_icon, icon("Notifications"));
        assertEquals(R.drawable.new_logout_icon, icon("Logout"));
        assertEquals(R.drawable.chevron_right_gray, icon("Reminders"));
        AppApplication.isNewDesign = false;
        try {
            showSettings();
            // In the old design even Notifications shows the chevron.
            assertEquals(R.drawable.chevron_right_gray, icon("Notifications"));
        } finally {
            AppApplication.isNewDesign = true;
        }
    }

    @Test
    public void rowOpensItsScreenWithItsExtras() {
        row("My Subscriptions").performClick();
        // The row passes where it was opened from in the from extra.
        assertEquals("Settings", nextStarted(dashboard, UserSubscriptionsActivity.class).getStringExtra("from"));
    }

    @Test
    public void contactMailsThePickedAddressOrOpensContactScreen() {
        row("Contact").performClick();
        idle();
        // With several addresses, a dialog titled Email lists them, and picking index 1 mails only
        // emails[1].
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Email"));
        pick(1);
        assertArrayEquals(new String[]{emails[1]}, mailedTo(dashboard));

        RecyclerView list = dashboard.findViewById(R.id.rvSettings);
        ((SettingsAdapter) list.getAdapter()).emails = Collections.singletonList(emails[0]);
        row("Contact").performClick();
        assertArrayEquals(new String[]{emails[0]}, mailedTo(dashboard));
        ((SettingsAdapter) list.getAdapter()).emails = Collections.emptyList();
        row("Contact").performClick();
        assertArrayEquals(new String[0], mailedTo(dashboard));

        AppApplication.isNewDesign = false;
        try {
            // In the old design the row opens the contact screen instead of mailing.
            row("Contact").performClick();
            nextStarted(dashboard, ContactActivity.class);
        } finally {
            AppApplication.isNewDesign = true;
        }
    }

    @Test
    public void logoutConfirmedClearsTheMemberAndReturnsToSignIn() {
        row("Logout").performClick();
        // Cancelling keeps the stored member id.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("1001", AppPreferences.getInstance().getString(AppPreferences.USER_ID, ""));

        row("Logout").performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        // Confirming clears the id to empty, starts the sign-in screen with isSignIn set to true,
        // and finishes the dashboard.
        assertEquals("", AppPreferences.getInstance().getString(AppPreferences.USER_ID, ""));
        assertTrue(nextStarted(dashboard, ArcSignIn.class).getBooleanExtra("isSignIn", false));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void resetDataConfirmedClearsTheMembersDataOnTheServer() throws Exception {
        dashboard.findViewById(R.id.btnResetData).performClick();
        // Once the server answers, the success toast appears and the confirm dialog is no longer
        // showing.
        answer(DialogInterface.BUTTON_POSITIVE);
        await(() -> "Your data has been reset.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // After the stored id is switched from the signed-in member's to another one, the same
        // reset ends in the error toast.
        AppPreferences.getInstance().putString(AppPreferences.USER_ID, "9999");
        dashboard.findViewById(R.id.btnResetData).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        await(() -> "Something went wrong!. Try again.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void termsOpenInTheWebView() {
        dashboard.findViewById(R.id.btnTerms).performClick();
        assertEquals(WebLinks.TERMS, nextStarted(dashboard, ArcWebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void communityProfileOpensForTheSignedInMember() {
        dashboard.findViewById(R.id.btnCommunityProfile).performClick();
        Intent intent = nextStarted(dashboard, CommunityProfileActivity.class);
        assertEquals("1001", intent.getStringExtra("profileUserId"));
        // The profile opens for the stored member, with user type Customer.
        assertEquals("Customer", intent.getStringExtra("profileUserType"));
    }

    @Test
    public void aboutUsRowOpensItsLink() {
        row("About Us").performClick();
        AboutUsActivity about = open(AboutUsActivity.class, nextStarted(dashboard, AboutUsActivity.class));
        // AboutUsActivity sets its RecyclerView as the whole content view, so the list is the
        // first child of the content frame.
        RecyclerView links = (RecyclerView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        row(links, 2).performClick();
        // The link intent names no class, so null skips the check. It is a VIEW intent whose data
        // is the matching entry of about_us_links, e.g. index 2 for the third row.
        Intent intent = nextStarted(about, null);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(about.getResources().getStringArray(R.array.about_us_links)[2], intent.getDataString());
    }

    @Test
    public void feedbackMailsThePickedAddress() {
        row("Feedback or Complaints").performClick();
        FeedbackActivity feedback = open(FeedbackActivity.class, nextStarted(dashboard, FeedbackActivity.class));
        feedback.findViewById(R.id.btnEmail).performClick();
        pick(1);
        assertArrayEquals(new String[]{emails[1]}, mailedTo(feedback));
        // The activity's field holds the same mail intent that was started.
        assertArrayEquals(new String[]{emails[1]}, feedback.emailIntent.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
