/*
 * Fetches the member's home data each time load() runs. On success it pushes the data into the
 * fragment's views: the active features go into the existing feature adapter, and notifications
 * and live sessions each get a new adapter.
 */
package app.fitness.client.view.dashboard.home;

import com.zaldeto.arccustomerapp.model.home.HomeDO;

import app.api.ApiService;
import app.dashboard.home.feature.list.LiveSessionAdapter;
import app.dashboard.home.feature.list.NotificationAdapter;
import app.fitness.client.util.HomeActionListener;
import app.util.AppLogger;
import app.util.AppPreferences;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the signed-in member's home data (active features, notifications, live sessions) into the
 * home fragment.
 */
public class HomePresenter implements Callback<HomeDO> {

    public final HomeFragment fragment;

    public HomePresenter(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void load() {
        ApiService.create().home(AppPreferences.getInstance().getString(AppPreferences.USER_ID, "")).enqueue(this);
    }

    @Override
    public void onResponse(Call<HomeDO> call, Response<HomeDO> response) {
        // The call may finish after the fragment has been removed. Returning early keeps
        // getResources() and getActivity() from being used on a detached fragment.
        if (!fragment.isAdded()) {
            return;
        }
        // On an error status or an empty body, the screen keeps its first state: the feature
        // loaders stay, and the other two lists stay empty.
        if (!response.isSuccessful() || response.body() == null) {
            AppLogger.log("Home not loaded: " + response.code());
            return;
        }
        HomeDO home = response.body();
        // The adapter built in onCreateView is changed in place; notifyDataSetChanged then rebinds
        // every row against the new active set.
        fragment.featureAdapter.activeFeatures = home.getActiveFeatures();
        fragment.featureAdapter.notifyDataSetChanged();
        // Cards are given the screen width in pixels. The host activity must implement
        // HomeActionListener or this cast throws ClassCastException; DashboardActivity does.
        fragment.notificationList.setAdapter(new NotificationAdapter(fragment.getActivity(), home.getNotifications(),
                fragment.getResources().getDisplayMetrics().widthPixels, (HomeActionListener) fragment.getActivity()));
        // Passing this presenter gives session taps a path to the fragment, which
        // JoinSessionCallback uses through screen.fragment.
        fragment.liveSessionList.setAdapter(new LiveSessionAdapter(this, home.getLiveSessions()));
    }

    @Override
    public void onFailure(Call<HomeDO> call, Throwable t) {
        // Failures are only logged; the member sees nothing.
        AppLogger.log(t.getLocalizedMessage());
    }
}
