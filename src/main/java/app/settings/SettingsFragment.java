/*
 * Builds the settings screen from resources. A non-scrolling list of titles gets the contact
 * emails through SettingsAdapter. Then three buttons each get a listener built with this fragment.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ydl.fitnessseason.R;

import java.util.Arrays;

/**
 * The settings rows, then the community profile, terms and reset data buttons.
 */
public class SettingsFragment extends Fragment {

    public interface ActionCallback {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_settings, container, false);

        RecyclerView settingsList = contentView.findViewById(R.id.rvSettings);
        settingsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        settingsList.setNestedScrollingEnabled(false);
        // Both lists are fixed-size views over the resource arrays, made by Arrays.asList; the
        // adapter's third argument is null here.
        settingsList.setAdapter(new SettingsAdapter(Arrays.asList(getResources().getStringArray(R.array.settings_titles)),
                getActivity(), null, Arrays.asList(getResources().getStringArray(R.array.contact_emails))));

        // Each button listener is built with this fragment, not with a context.
        contentView.findViewById(R.id.btnCommunityProfile).setOnClickListener(new CommunityProfileClickListener(this));
        contentView.findViewById(R.id.btnTerms).setOnClickListener(new TermsClickListener(this));
        contentView.findViewById(R.id.btnResetData).setOnClickListener(new ResetDataClickListener(this));
        return contentView;
    }
}
