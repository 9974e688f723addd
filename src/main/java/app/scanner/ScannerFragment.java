/*
 * Runs the check-in QR scanner screen and routes the server's answer. onCreateView builds a
 * CodeScanner over the scanner view, hands decoded results to ScanResultHandler, wires
 * ScannerClickListener to taps on the view, and asks for camera permission with
 * ScannerPermissionCallback receiving the outcome. Between onStart and onStop the fragment is
 * registered on the default EventBus. A CheckinDO event hides the progress indicator, stores the
 * check-in id and opens a screen chosen by its redirect link. An ErrorResponse event hides the
 * progress indicator and shows a retry snackbar. The hosting activity must implement
 * ScannerListener, or attaching fails.
 */
package app.scanner;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.CheckinDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.MyActivitiesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.snackbar.Snackbar;
import com.gun0912.tedpermission.TedPermission;
import com.ydl.fitnessseason.R;

import java.util.Date;

import app.util.AppLogger;
import app.util.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScannerFragment extends Fragment {

    /**
     * Public so ScannerPermissionCallback can reach codeScanner and topLayout; topLayout is the
     * anchor for every snackbar this screen shows.
     */
    public CodeScannerView scannerView;
    public RelativeLayout topLayout;
    public CodeScanner codeScanner;

    /**
     * Taken from the context in onAttach and set back to null in onDetach.
     */
    public ScannerListener listener;

    public ScannerFragment() {
        // Required empty public constructor
    }

    /**
     * Told when a scan answer redirects to CHECKIN, before MyActivitiesActivity starts.
     */
    public interface ScannerListener {
        void onCheckedIn();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_scanner, container, false);
        topLayout = contentView.findViewById(R.id.topLayout);
        scannerView = contentView.findViewById(R.id.scanner_view);

        // The scanner is built over the same view found by id just above. Its preview starts here
        // and is started again by ScannerPermissionCallback once the permission is granted.
        codeScanner = new CodeScanner(getActivity(), contentView.findViewById(R.id.scanner_view));
        codeScanner.startPreview();
        // ScanResultHandler keeps this fragment as its host, which is how ActivityRunnable later
        // reaches the activity for the request and the progress indicator.
        codeScanner.setDecodeCallback(new ScanResultHandler(this));
        contentView.findViewById(R.id.scanner_view).setOnClickListener(new ScannerClickListener(this));

        // Request the camera permission, pointing the user to the settings if it is denied.
        try {
            TedPermission.Builder permissionBuilder = TedPermission.with(getActivity());
            permissionBuilder.setPermissionListener(new ScannerPermissionCallback(this));
            permissionBuilder.setDeniedTitle("Permission denied");
            permissionBuilder.setDeniedMessage("If you reject this permission,you will be unable to use this service\n\nPlease turn on permissions in Settings");
            permissionBuilder.setGotoSettingButtonText("Go To Settings");
            permissionBuilder.setPermissions(new String[]{Manifest.permission.CAMERA});
            // check() runs the request. Any exception from building or checking is swallowed, so
            // the view is still returned without a permission prompt.
            permissionBuilder.check();

        } catch (Exception e) {
            //do nothing
        }

        return contentView;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so the two @Subscribe handlers below only
        // receive events while the fragment is started.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ScannerListener) {
            listener = (ScannerListener) context;
        } else {
            // A host that does not implement ScannerListener fails here with a RuntimeException.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Releasing the camera can throw. The error is only logged, so tearing down the view
            // still completes.
            codeScanner.releaseResources();
        } catch (Exception e) {
            AppLogger.log(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse event) {
        // Hides the indicator that ActivityRunnable showed when the scan was submitted.
        ViewUtils.hideProgress(getActivity());
        ViewUtils.showSnackbar(topLayout,"Something went wrong!. Try again.", Snackbar.LENGTH_LONG);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onSuccessEvent(CheckinDO checkinDO) {
        ViewUtils.hideProgress(getActivity());

        Intent intent;
        // Stored for every redirect, not just CHECKIN. SettingsItemClickListener later sends this
        // id with the "My Workout Plan" screen.
        AppApplication.checkInId = checkinDO.getCheckedInId();

        // Upper-casing makes the match case-insensitive, so "checkin" takes the CHECKIN branch.
        // toUpperCase needs a non-null link.
        switch (checkinDO.getRedirectLink().toUpperCase()) {
            case "CHECKIN":
                // Global flags mark the user as checked in and record when the answer arrived.
                AppApplication.isCheckedIn = true;
                AppApplication.checkInDate = new Date();

                listener.onCheckedIn();
                intent = new Intent(getActivity(), MyActivitiesActivity.class);
                startActivity(intent);

                break;
            case "PERSONALIZE":
                // Hand the result back to the hosting activity.
                intent = new Intent();
                // setResult only records code 45 with an empty intent. The caller gets it when the
                // hosting activity finishes, which this branch does not do itself.
                getActivity().setResult(45, intent);
                break;
            case "SUBSCRIPTION":
                intent = new Intent(getActivity(), UserSubscriptionsActivity.class);
                startActivity(intent);
                break;
            case "EXERCISES":
                intent = new Intent(getActivity(), ExercisesActivity.class);

                // The scanned body part id and today's workout title feed the exercise list.
                // makeSilentCall is false here, while the settings path to workout days sends
                // true.
                intent.putExtra("bodyPartId", checkinDO.getScanBodyPartId());
                intent.putExtra("title", checkinDO.getTodaysBodyPartWorkout());
                intent.putExtra("makeSilentCall", false);
                intent.putExtra("checkInID", checkinDO.getCheckedInId());

                startActivity(intent);

                break;
            case "SINGLE_EXERCISE":
                intent = new Intent(getActivity(), WorkoutDetailsActivity.class);
                // The scanned body part id is reused as the exercise id. The key "excerciseId"
                // must match what WorkoutDetailsActivity reads, spelling included.
                intent.putExtra("excerciseId", checkinDO.getScanBodyPartId());
                startActivity(intent);
                break;
            default:
                // Any other link value opens the blog URL from the answer in the web view.
                intent = new Intent(getActivity(), ArcWebViewActivity.class);
                intent.putExtra("url", checkinDO.getBlogWebURL());
                startActivity(intent);
                break;
        }
    }
}
