/*
 * Keeps the host fragment so a tap can restart preview on its codeScanner, which must exist before
 * the first click.
 */
package app.scanner;

import android.view.View;

/**
 * A tap on the scanner view starts the camera preview again.
 */
public class ScannerClickListener implements View.OnClickListener {
    public final ScannerFragment host;

    public ScannerClickListener(ScannerFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.codeScanner.startPreview();
    }
}
