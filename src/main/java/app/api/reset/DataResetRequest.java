/*
 * Runs the reset call asynchronously. Both Retrofit callbacks funnel into done(), which closes the
 * shared progress dialog and shows one of two toast messages.
 */
package app.api.reset;

import android.app.Activity;
import android.widget.Toast;

import app.api.ApiService;
import app.util.AppPreferences;
import app.util.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server to delete the signed-in member's data, then hides the progress and tells the
 * outcome.
 */
public class DataResetRequest implements Callback<Void> {

    public Activity activity;

    public DataResetRequest(Activity activity) {
        this.activity = activity;
    }

    public void execute(Activity activity) {
        // The activity passed here replaces the one given to the constructor, so the toast appears
        // on the screen that started this call.
        this.activity = activity;
        ApiService.create().resetData(AppPreferences.getInstance().getString(AppPreferences.USER_ID, "")).enqueue(this);
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // Any non-2xx status gets the same message as a network failure.
        done(response.isSuccessful() ? "Your data has been reset." : "Something went wrong!. Try again.");
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        done("Something went wrong!. Try again.");
    }

    private void done(String message) {
        // hideProgress has no effect when no dialog is open, so this step holds even if
        // showProgress was never called.
        ViewUtils.hideProgress(activity);
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
