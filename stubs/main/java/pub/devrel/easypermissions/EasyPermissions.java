/*
 * Stand-in for EasyPermissions (the served 3.0.0 is AndroidX-based and doesn't fit this app's
 * support-library fragments), written from this app's callers: checks runtime permissions, and
 * requests them from a support Fragment, first showing the rationale when the system says one is
 * due. The result arrives in the fragment's onRequestPermissionsResult.
 */
package pub.devrel.easypermissions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

public class EasyPermissions {

    /**
     * True when every permission is granted (always before API 23, where they are granted at
     * install).
     */
    public static boolean hasPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(final Fragment host, String rationale,
                                          final int requestCode, final String... perms) {
        if (hasPermissions(host.getContext(), perms)) {
            // All entries 0, which is PackageManager.PERMISSION_GRANTED.
            int[] results = new int[perms.length];
            host.onRequestPermissionsResult(requestCode, perms, results);
            return;
        }
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= host.shouldShowRequestPermissionRationale(perm);
        }
        if (!showRationale) {
            host.requestPermissions(perms, requestCode);
            return;
        }
        new AlertDialog.Builder(host.getContext())
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        host.requestPermissions(perms, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
