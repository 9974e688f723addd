/*
 * Builder keeps the options given through its chained setters until check() runs; with no
 * permissions set, the list stays empty, nothing counts as denied, and the listener gets
 * onPermissionGranted.
 */
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Stand-in for the TedPermission library. check() asks nothing of the user: on the main thread,
 * after it returns, it answers from the permissions' real state. When any is denied it shows the
 * denied title and message, whose button opens this app's settings, and passes the denied ones on.
 */
public class TedPermission {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PermissionListener listener;
        private String deniedTitle;
        private String deniedMessage;
        private String gotoSettingButtonText;
        private String[] permissions = new String[0];

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDeniedTitle(String deniedTitle) {
            this.deniedTitle = deniedTitle;
            return this;
        }

        public Builder setDeniedMessage(String deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public Builder setGotoSettingButtonText(String gotoSettingButtonText) {
            this.gotoSettingButtonText = gotoSettingButtonText;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public void check() {
            new Handler(Looper.getMainLooper()).post(this::answer);
        }

        private void answer() {
            ArrayList<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
                return;
            }
            new AlertDialog.Builder(context)
                    .setTitle(deniedTitle)
                    .setMessage(deniedMessage)
                    .setPositiveButton(gotoSettingButtonText, (dialog, which) -> context.startActivity(
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", context.getPackageName(), null))))
                    .show();
            listener.onPermissionDenied(denied);
        }
    }
}
