/*
 * Receives the result of the camera permission check started by ScannerFragment. A grant starts
 * the host's scanner preview. A denial shows the camera rationale string in a long snackbar on the
 * host's top layout.
 */
package app.scanner;

import com.google.android.material.snackbar.Snackbar;
import com.ydl.fitnessseason.R;

import java.util.ArrayList;

import app.util.ViewUtils;
import com.gun0912.tedpermission.PermissionListener;

public class ScannerPermissionCallback implements PermissionListener {
    public final ScannerFragment host;

    public ScannerPermissionCallback(ScannerFragment host) {

        this.host = host;
    }

    // Camera permission granted: start the scanner preview.
    @Override
    public void onPermissionGranted() {
        // The fragment is kept as host so both callbacks can reach its scanner and layout.
        host.codeScanner.startPreview();
    }

    // Camera permission denied.
    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        ViewUtils.showSnackbar(host.topLayout,host.getString(R.string.permission_camera_rationale), Snackbar.LENGTH_LONG);
    }
}
