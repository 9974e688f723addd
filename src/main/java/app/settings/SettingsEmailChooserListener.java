/*
 * Turns a pick in the contact email dialog into a mail intent, shown through a system chooser.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Mails the address picked from the contact email list; which indexes emails, the array the dialog
 * shows.
 */
public class SettingsEmailChooserListener implements DialogInterface.OnClickListener {
    public final SettingsItemClickListener clickListener;
    public final String[] emails;

    public SettingsEmailChooserListener(SettingsItemClickListener clickListener, String[] emails) {
        this.clickListener = clickListener;
        this.emails = emails;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto: URI narrows the chooser to mail apps; the recipient
        // goes in EXTRA_EMAIL instead of the URI.
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emails[which]});
        // This dialog listener has no context of its own, so the activity is started from the
        // adapter's context, reached through the item listener.
        clickListener.adapter.context.startActivity(Intent.createChooser(emailIntent, "Send mail"));
    }
}
