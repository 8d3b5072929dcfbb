/*
 * Thin wrappers over EasyPermissions for checking and requesting runtime permissions.
 */
package com.torledor.go.common.utils;

import android.app.Activity;
import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Runtime permissions through EasyPermissions; the answers come back to the activity's
 * EasyPermissions.PermissionCallbacks.
 */
public class PermissionUtil {

    public static boolean checkPermission(Context context, String... perms) {
        // True only when every permission in perms is already granted.
        return EasyPermissions.hasPermissions(context, perms);
    }

    public static void requestPermission(Activity activity, String rationale, int requestCode, String... perms) {
        // The rationale text is shown when the system says an explanation is needed; requestCode
        // comes back in the callbacks to identify this request.
        EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
    }
}
