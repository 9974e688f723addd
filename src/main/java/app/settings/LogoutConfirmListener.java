package app.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;
import com.ydl.fitnessseason.R;

import app.util.ApiKeyStore;
import app.util.AppPreferences;

public class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsItemClickListener holder;

    public LogoutConfirmListener(SettingsItemClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Only the positive button logs out; any other button does nothing here.
        if (which == DialogInterface.BUTTON_POSITIVE) {

            // Preferences are cleared first; the API key is reset to the bundled resource only
            // when the flag is set.
            AppPreferences.getInstance().clear();

            if (AppApplication.resetApiKeyOnLogout)
                ApiKeyStore.getInstance().setKey(holder.adapter.context.getResources().getString(R.string.YDL_API_KEY));

            Intent intent = new Intent(holder.adapter.context, ArcSignIn.class);
            intent.putExtra("isSignIn", true);
            holder.adapter.context.startActivity(intent);
            ((Activity) holder.adapter.context).finish();
        }
    }
}
