/*
 * Opens the community profile of the signed-in user from the settings fragment. It passes the
 * stored user id and the fixed user type "Customer".
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

import app.util.AppPreferences;

public class CommunityProfileClickListener implements View.OnClickListener {
    public final SettingsFragment host;

    public CommunityProfileClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(host.getContext(), CommunityProfileActivity.class);
        // If no user id is stored, an empty string is sent as profileUserId.
        intent.putExtra("profileUserId", AppPreferences.getInstance().getString(AppPreferences.USER_ID, ""));
        intent.putExtra("profileUserType", "Customer");
        host.startActivity(intent);
    }
}
