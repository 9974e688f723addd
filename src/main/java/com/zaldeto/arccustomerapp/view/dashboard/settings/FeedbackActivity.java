/*
 * Lets the member mail feedback to one of the contact addresses. The email button opens
 * EmailDialogHelper's list dialog of the addresses from resources. The picked index goes to
 * EmailChooserListener, which holds both the helper and the same array and leaves the built mail
 * intent on the activity's emailIntent.
 */
package com.zaldeto.arccustomerapp.view.dashboard.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ydl.fitnessseason.R;

import app.settings.EmailChooserListener;

/**
 * Feedback or complaints: mails one of the contact addresses.
 */
public class FeedbackActivity extends AppCompatActivity {

    /**
     * The mail intent of the last pick, set by EmailChooserListener.
     */
    public Intent emailIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        findViewById(R.id.btnEmail).setOnClickListener(new EmailDialogHelper(this));
    }

    /**
     * Shows the contact emails to pick one from.
     */
    public static class EmailDialogHelper implements View.OnClickListener {

        public final FeedbackActivity activity;

        public EmailDialogHelper(FeedbackActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The array is read again on every click. The listener gets the same array, so a
            // picked index maps straight back to its address, e.g. index 1 to the second entry.
            String[] emails = activity.getResources().getStringArray(R.array.contact_emails);
            new AlertDialog.Builder(activity)
                    .setTitle("Email")
                    .setItems(emails, new EmailChooserListener(this, emails))
                    .show();
        }
    }
}
