/*
 * Shows a YES/NO reset confirmation. Choosing YES reaches DeleteConfirmListener, which sends the
 * data reset request.
 */
package app.settings;

import android.view.View;

import app.util.ViewUtils;

public class ResetDataClickListener implements View.OnClickListener {
    public final SettingsFragment host;

    public ResetDataClickListener(SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {


        ViewUtils.showConfirmDialog(host.getActivity(), "All your data will be deleted. Are you sure?",
                "Reset", "YES", "NO", new DeleteConfirmListener(this));
    }
}
