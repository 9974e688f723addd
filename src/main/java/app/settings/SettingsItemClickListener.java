/*
 * Acts on a tap on a settings row. It reads the row position from the view tag, looks up the title
 * in the adapter's items and maps it to a screen, a mail intent or a dialog. Most titles start an
 * activity through the adapter's context, some with extras the target reads. Contact rows under
 * the new design go to mail directly. Any title without its own case falls through to the logout
 * confirmation handled by LogoutConfirmListener.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zaldeto.arccustomerapp.RemindersActivity;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.community.TimelinePostActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCRulesNoticesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MeasurementsListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MedicalHistoryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.NotificationsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.AboutUsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ChangePasswordActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.FeedbackActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.zaldeto.arccustomerapp.view.starter.FCListingActivity;

import app.util.ViewUtils;

public class SettingsItemClickListener implements View.OnClickListener {
    public final SettingsAdapter adapter;

    public SettingsItemClickListener(SettingsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        // The position was stored as the container's tag in SettingsAdapter.onBindViewHolder.
        int position = (int) v.getTag();
        Intent intent;

        switch (adapter.items.get(position)) {
            case "View My Trainer":
            case "View My Instructor":
                intent = new Intent(adapter.context, TrainerProfileActivity.class);
                // The trainer id comes from the global application state, not from the row.
                intent.putExtra("TrainerId", AppApplication.trainerId);
                adapter.context.startActivity(intent);
                break;
            case "Notifications":
                intent = new Intent(adapter.context, NotificationsActivity.class);
                adapter.context.startActivity(intent);
                break;
            case "My Subscriptions":
                intent = new Intent(adapter.context, UserSubscriptionsActivity.class);
                // "from" tells the subscriptions screen it was opened from Settings.
                intent.putExtra("from", "Settings");
                adapter.context.startActivity(intent);
                break;
            case "My Timeline":
                intent = new Intent(adapter.context, TimelinePostActivity.class);
                adapter.context.startActivity(intent);
                break;
            case "My Workout Plan":
                intent = new Intent(adapter.context, WorkoutDaysActivity.class);
                // Sends the check-in id that ScannerFragment stored on a successful scan, with
                // makeSilentCall true. The scanner's exercise path sends false.
                intent.putExtra("checkInID", AppApplication.checkInId);
                intent.putExtra("makeSilentCall", true);
                intent.putExtra("screenType", "settingAdapter");
                adapter.context.startActivity(intent);
                break;
            case "My Diet Plan":
                intent = new Intent(adapter.context, DietDaysActivity.class);
                // The "settingAdapter" marker tells the target screen where it was opened from, as
                // with the workout and measurement screens.
                intent.putExtra("screen", "settingAdapter");
                adapter.context.startActivity(intent);
                break;
            case "Body Measurements":
                intent = new Intent(adapter.context, MeasurementsListActivity.class);
                intent.putExtra("screen", "settingAdapter");
                adapter.context.startActivity(intent);
                break;
            case "Medical History":
                intent = new Intent(adapter.context, MedicalHistoryActivity.class);
                // The Type extra is sent empty from this entry point.
                intent.putExtra("Type", "");
                adapter.context.startActivity(intent);
                break;
            case "Reminders":
                intent = new Intent(adapter.context, RemindersActivity.class);
                adapter.context.startActivity(intent);
                break;
            case "Fitness Center Info":
                intent = new Intent(adapter.context, FCInfoActivity.class);
                adapter.context.startActivity(intent);
                break;
            case "About Us":
                intent = new Intent(adapter.context, AboutUsActivity.class);
                adapter.context.startActivity(intent);
                break;
            case "Rules": {
                intent = new Intent(adapter.context, FCRulesNoticesActivity.class);
                // Rules and Notices open the same activity; only the type extra, "RULES" or
                // "NOTICES", tells them apart.
                intent.putExtra("type", "RULES");
                adapter.context.startActivity(intent);
                break;
            }
            case "Notices": {
                intent = new Intent(adapter.context, FCRulesNoticesActivity.class);
                intent.putExtra("type", "NOTICES");
                adapter.context.startActivity(intent);
                break;
            }
            case "Feedback or Complaints":
            case "Write Us":
                intent = new Intent(adapter.context, FeedbackActivity.class);
                adapter.context.startActivity(intent);
                break;
            case "Change Password":
                intent = new Intent(adapter.context, ChangePasswordActivity.class);
                adapter.context.startActivity(intent);
                break;
            case "Contact":
            case "Contact Us": {
                // The new design mails the addresses directly. The old design opens
                // ContactActivity instead.
                if (AppApplication.isNewDesign) {
                    // Several addresses: let the user pick one first.
                    if (adapter.emails.size() > 1) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(adapter.context);
                        dialog.setTitle("Email");

                        // The same array fills the dialog items and is handed to
                        // SettingsEmailChooserListener, so a tapped index maps to the matching
                        // address.
                        String[] emailArr = adapter.emails.toArray(new String[adapter.emails.size()]);
                        dialog.setItems(emailArr, new SettingsEmailChooserListener(this, emailArr));
                        dialog.show();
                    } else {
                        // Reached with one address or none; with none the mail opens with no
                        // recipient.
                        String[] emailArr = adapter.emails.toArray(new String[adapter.emails.size()]);

                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                        emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this

                        // With a single entry, that address becomes the only recipient.
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, emailArr);
                        adapter.context.startActivity(Intent.createChooser(emailIntent, "Send mail"));
                    }
                } else {
                    intent = new Intent(adapter.context, ContactActivity.class);
                    adapter.context.startActivity(intent);
                }
            }
            // This break sits after the braced block and ends both Contact cases.
            break;

            case "Change Trainer":
                intent = new Intent(adapter.context, FCListingActivity.class);
                // goToHome asks the listing screen to return to home after a choice.
                intent.putExtra("goToHome", true);
                adapter.context.startActivity(intent);
                break;

            // Reached by "Logout", which has no case of its own, and by any other unmatched title.
            // Each of these opens the logout confirmation.
            default:
                ViewUtils.showConfirmDialog(adapter.context
                        , "Are you sure?"
                        , "Logout"
                        , "YES"
                        , "NO"
                        , new LogoutConfirmListener(this));
                break;
        }
    }
}
