/*
 * Runs one asynchronous check-in call. submit() starts it, and the two Retrofit callbacks below
 * turn every outcome into exactly one posted event, so subscribers learn the result without
 * holding this object.
 */
package app.api.checkin;

import android.app.Activity;

import com.zaldeto.arccustomerapp.model.fitnesscenter.CheckinDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;

import app.api.ApiService;
import app.util.AppPreferences;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks the member in with a scanned code. The answer is posted on EventBus: a CheckinDO, or an
 * ErrorResponse when the server refuses the code or cannot be reached.
 */
public class ScanCodeRequest implements Callback<CheckinDO> {

    public final Activity activity;

    public ScanCodeRequest(Activity activity) {
        this.activity = activity;
    }

    public void submit(String code) {
        // If no id is stored, the empty string is sent as userId; nothing here stops the call.
        ApiService.create().scanCode(code, AppPreferences.getInstance().getString(AppPreferences.USER_ID, "")).enqueue(this);
    }

    @Override
    public void onResponse(Call<CheckinDO> call, Response<CheckinDO> response) {
        // A success status with an empty body is treated as an error too, so subscribers never
        // receive a null CheckinDO.
        if (response.isSuccessful() && response.body() != null) {
            EventBus.getDefault().post(response.body());
        } else {
            EventBus.getDefault().post(new ErrorResponse());
        }
    }

    @Override
    public void onFailure(Call<CheckinDO> call, Throwable t) {
        // Network or parse failures post the same bare ErrorResponse as a refused code, so
        // subscribers cannot tell the two apart.
        EventBus.getDefault().post(new ErrorResponse());
    }
}
