/*
 * Hands each decoded Result, together with this handler, to an ActivityRunnable. That runnable is
 * queued on the host activity's UI thread, so the view work it does runs on the main thread.
 */
package app.scanner;

import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

/**
 * Takes a decoded code from the camera and handles it on the UI thread.
 */
public class ScanResultHandler implements DecodeCallback {
    public final ScannerFragment host;

    public ScanResultHandler(ScannerFragment host) {
        this.host = host;
    }

    @Override
    public void onDecoded(Result result) {
        host.getActivity().runOnUiThread(new ActivityRunnable(this, result));
    }
}
