/*
 * Takes a decoded barcode result and, on run(), submits its trimmed text through a ScanCodeRequest
 * bound to the scanner fragment's activity.
 */
package app.scanner;

import com.google.zxing.Result;

import app.api.checkin.ScanCodeRequest;
import app.util.ViewUtils;

// Sends the scanned code to the server and shows the progress indicator.
public class ActivityRunnable implements Runnable {

    public final Result result;
    public final ScanResultHandler owner;

    public ActivityRunnable(ScanResultHandler owner,Result result) {

        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        ScanCodeRequest request = new ScanCodeRequest(owner.host.getActivity());
        // Trimming removes surrounding whitespace, so " ABC12 " is sent as "ABC12".
        request.submit(result.getText().trim());
        ViewUtils.showProgress(owner.host.getActivity());
    }
}
