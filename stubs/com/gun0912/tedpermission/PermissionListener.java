package com.gun0912.tedpermission;

import java.util.ArrayList;

/**
 * Stand-in for the TedPermission library's result listener (see TedPermission).
 */
public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
