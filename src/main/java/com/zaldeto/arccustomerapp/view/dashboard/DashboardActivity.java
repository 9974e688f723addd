/*
 * Swaps the Home, Scan and Settings fragments in one container when a tab is tapped. It implements
 * the listener interfaces its fragments call back into, so they can reach it by casting their
 * activity.
 */
package com.zaldeto.arccustomerapp.view.dashboard;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ydl.fitnessseason.R;
import com.zaldeto.arccustomerapp.view.dashboard.community.TimelinePostActivity;

import app.fitness.client.util.HomeActionListener;
import app.fitness.client.view.dashboard.home.HomeFragment;
import app.scanner.ScannerFragment;
import app.settings.SettingsFragment;

/**
 * The signed-in member's dashboard: Home, Scan and Settings tabs in one container, Home first.
 */
public class DashboardActivity extends AppCompatActivity implements ScannerFragment.ScannerListener, HomeActionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Each tap builds a new fragment, so Home reloads from the server every time it is shown.
        findViewById(R.id.btnHome).setOnClickListener(v -> show(new HomeFragment()));
        findViewById(R.id.btnScan).setOnClickListener(v -> show(new ScannerFragment()));
        findViewById(R.id.btnSettings).setOnClickListener(v -> show(new SettingsFragment()));
        // On recreation the fragment manager restores the last fragment by itself; replacing it
        // here would throw away what was restored.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    public void show(Fragment fragment) {
        // replace adds no back stack entry, so Back leaves the activity rather than going back to
        // the previous tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }

    @Override
    public void onCheckedIn() {
        // After a check-in the member goes back to a new Home, which loads the home data again.
        show(new HomeFragment());
    }

    @Override
    public void openCommunityPost(int position) {
        // Opens the post screen with no extras.
        startActivity(new Intent(this, TimelinePostActivity.class));
    }
}
