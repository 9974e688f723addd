/*
 * Handles the reset-data confirmation opened by ResetDataClickListener. Only the positive button
 * builds and executes a DataResetRequest on the settings fragment's activity and then shows the
 * progress indicator; other buttons just close the dialog.
 */
package app.settings;

import android.content.DialogInterface;

import app.api.reset.DataResetRequest;
import app.util.ViewUtils;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ResetDataClickListener clickListener;

    public DeleteConfirmListener(ResetDataClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {
            DataResetRequest request = new DataResetRequest(clickListener.host.getActivity());
            // The activity is passed both to the constructor and to execute.
            request.execute(clickListener.host.getActivity());
            ViewUtils.showProgress(clickListener.host.getActivity());
        }
    }
}
