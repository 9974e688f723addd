package com.budiyev.android.codescanner;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

/**
 * Stand-in for the code scanner library and the camera device behind it. There is no camera
 * here: the preview runs only with the camera permission granted, and decode(text) plays the part
 * of a code seen by the camera. Like a single-scan camera, the preview stops after each decode
 * until startPreview is called again.
 */
public class CodeScanner {

    private final Context context;
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    /**
     * The view argument is ignored in this stub. In the library, the scanner binds to that view
     * and draws its camera preview into it.
     */
    public CodeScanner(Context context, CodeScannerView view) {
        this.context = context;
    }

    public void startPreview() {
        previewActive = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public void releaseResources() {
        previewActive = false;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public boolean isPreviewActive() {
        return previewActive;
    }

    /**
     * The camera decodes text: the callback gets it while the preview runs. Returns whether it was
     * handed on.
     */
    public boolean decode(String text) {
        if (!previewActive || decodeCallback == null) {
            return false;
        }
        previewActive = false;
        decodeCallback.onDecoded(new Result(text, null, null, BarcodeFormat.QR_CODE));
        return true;
    }
}
