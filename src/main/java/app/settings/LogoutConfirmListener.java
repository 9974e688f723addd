/*
 * Carries out logout after the user confirms the dialog from SettingsItemClickListener's default
 * case. On the positive button it clears all stored preferences and, when the global flag asks for
 * it, restores the API key from the bundled string resource. It then opens the sign-in screen with
 * isSignIn set and finishes the current activity.
 */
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
    public final SettingsItemClickListener clickListener;

    public LogoutConfirmListener(SettingsItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {

            AppPreferences.getInstance().clear();

            if (AppApplication.resetApiKeyOnLogout)
                ApiKeyStore.getInstance().setKey(clickListener.adapter.context.getResources().getString(R.string.YDL_API_KEY));

            Intent intent = new Intent(clickListener.adapter.context, ArcSignIn.class);
            intent.putExtra("isSignIn", true);
            // The sign-in screen is started before finish(), so the app never drops to an empty
            // back stack between the two steps.
            clickListener.adapter.context.startActivity(intent);
            ((Activity) clickListener.adapter.context).finish();
        }
    }
}
