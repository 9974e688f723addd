/*
 * Handles a pick from an email list dialog built by FeedbackActivity's helper. It addresses a
 * mailto SENDTO intent to the chosen entry, stores it in the activity's emailIntent field and
 * launches it through a chooser.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zaldeto.arccustomerapp.view.dashboard.settings.FeedbackActivity;

public class EmailChooserListener implements DialogInterface.OnClickListener {
    public final FeedbackActivity.EmailDialogHelper feedback;
    public final String[] emails;

    public EmailChooserListener(FeedbackActivity.EmailDialogHelper feedback,String[] emails) {
        this.feedback = feedback;
        this.emails = emails;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        feedback.activity.emailIntent = new Intent(Intent.ACTION_SENDTO);
        feedback.activity.emailIntent.setData(Uri.parse("mailto:")); // only email apps should handle this

        // which is the index of the tapped row, so emails must be in the same order as the
        // dialog's items. For example, tapping the second row sends to emails[1].
        feedback.activity.emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emails[which]});

        feedback.activity.startActivity(Intent.createChooser(feedback.activity.emailIntent, "Send mail"));
    }
}
