/*
 * Inflates the home layout and sets up three lists, then hands itself to a HomePresenter that
 * fills them when the home call returns. The feature list starts with every row and no active set.
 * The notification and live-session lists get no adapter here; the presenter sets them after a
 * successful response. The public fields are the presenter's way into these views, so they must be
 * assigned before load() is called.
 */
package app.fitness.client.view.dashboard.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitnessseason.R;

import java.util.Arrays;

import app.dashboard.home.feature.list.HomeFeatureAdapter;

/**
 * The home tab: notification cards, live sessions and the feature rows, filled from the server.
 */
public class HomeFragment extends Fragment {

    /**
     * This list stays without an adapter until HomePresenter gets a successful response.
     */
    public RecyclerView notificationList;
    public RecyclerView liveSessionList;
    public HomeFeatureAdapter featureAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_home, container, false);
        notificationList = list(contentView, R.id.rvNotifications, LinearLayoutManager.HORIZONTAL);
        liveSessionList = list(contentView, R.id.rvLiveSessions, LinearLayoutManager.VERTICAL);
        // No feature is known to be active until the server answers, so every row shows its loader.
        featureAdapter = new HomeFeatureAdapter(getActivity(), Arrays.asList(getResources().getStringArray(R.array.home_features)), null);
        list(contentView, R.id.rvFeatures, LinearLayoutManager.VERTICAL).setAdapter(featureAdapter);
        // This runs last so that the views and featureAdapter the callback uses already exist. The
        // presenter is not stored; only the pending call holds it.
        new HomePresenter(this).load();
        return contentView;
    }

    private RecyclerView list(View contentView, int id, int orientation) {
        RecyclerView list = contentView.findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), orientation, false));
        // All three lists get the same setup: a LinearLayoutManager in the given direction, not
        // reversed, with nested scrolling turned off.
        list.setNestedScrollingEnabled(false);
        return list;
    }
}
