package app.scanner;

import app.api.checkin.ScanCodeRequest;
import app.util.ViewUtils;
import k.p.d.n_2;

// Sends the scanned code to the server and shows the progress indicator.
public class ActivityRunnable implements Runnable {

    public final n_2 task;
    public final ScanResultHandler owner;

    public ActivityRunnable(ScanResultHandler owner,n_2 task) {

        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        ScanCodeRequest request = new ScanCodeRequest(owner.host.getActivity());
        // Surrounding whitespace is trimmed before submitting.
        request.submit(task.a.trim());
        // Shown after the request starts; ScannerFragment.onSuccessEvent and onErrorEvent hide it
        // again.
        ViewUtils.showProgress(owner.host.getActivity());
    }
}
