/*
 * Opens the terms and privacy policy page in ArcWebViewActivity from the settings fragment. It
 * passes WebLinks.TERMS as the url and a fixed screen title.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;

import app.util.WebLinks;

public class TermsClickListener implements View.OnClickListener {
    public final SettingsFragment host;

    public TermsClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(host.getActivity(), ArcWebViewActivity.class);
        // The url and title keys are the ones ArcWebViewActivity is also given by the scanner's
        // default redirect.
        intent.putExtra("url", WebLinks.TERMS);
        intent.putExtra("title", "Terms and Privacy Policy");
        host.startActivity(intent);
    }
}
