/*
 * Checks and requests Android runtime permissions and exposes them to other modules through an
 * ARouter route. Each request method tests its permissions with hasPermission, using the context
 * from init. If any permission is missing and a caller object is given, it asks for them with that
 * method's request code through invokeRequestPermissions. The return value is true only when every
 * checked permission was already granted. False means a request may be pending, and its outcome
 * arrives in the caller's onRequestPermissionsResult under that code.
 */
package com.brinorix.wirstband.module.permission;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/permission/PermissonManger")
public class PermissionManager implements IPermissionManager {

    private static final String TAG = PermissionManager.class.getSimpleName();

    private Context mContext;

    /**
     * Public so the router can build an instance; getInstance keeps a separate one, and each needs
     * init before hasPermission can work.
     */
    public PermissionManager() {
    }

    private static class Singleton {
        private static PermissionManager mInstance = new PermissionManager();
    }

    public static PermissionManager getInstance() {
        return Singleton.mInstance;
    }

    @Override
    public void init(Context context) {
        // hasPermission checks against this context, so it must be set before any request method
        // runs.
        mContext = context;
    }

    /**
     * request and check phone permission
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public boolean requestPhoneAndSmsPermission(Object obj) {

        boolean hasPermission = true;
        // Any one of the four permissions missing is enough to trigger the request.
        if (!hasPermission(Manifest.permission.RECEIVE_SMS) ||
                !hasPermission(Manifest.permission.READ_SMS) ||
                !hasPermission(Manifest.permission.READ_PHONE_STATE) ||
                !hasPermission(Manifest.permission.READ_CONTACTS)) {
            hasPermission = false;
            // A null caller turns the method into a pure check that issues no request.
            if (null != obj) {
                invokeRequestPermissions(obj, PERMISSION_PHONE_SMS, Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.READ_SMS, Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_CONTACTS);
            }
        }
        return hasPermission;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public boolean requestLocationPermission(Object obj) {

        boolean hasPermission = true;
        // Only fine location is checked and requested.
        if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            hasPermission = false;
            if (null != obj) {
                invokeRequestPermissions(obj, PERMISSION_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            }
        }
        return hasPermission;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public boolean requestStoragePermission(Object obj) {

        boolean hasPermission = true;
        // If either storage permission is missing, both are requested together.
        if (!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                || !hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            hasPermission = false;
            if (null != obj) {
                invokeRequestPermissions(obj, PERMISSION_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        return hasPermission;
    }

    @Override
    public boolean requestCameraPermission(Object obj) {
        boolean hasPermission = true;
        // Camera alone is checked and requested, under PERMISSION_CAMERA.
        if (!hasPermission(Manifest.permission.CAMERA)) {
            hasPermission = false;
            if (null != obj) {
                invokeRequestPermissions(obj, PERMISSION_CAMERA, Manifest.permission.CAMERA);
            }
        }
        return hasPermission;
    }

    /**
     * 判断权限是否开启
     */
    @Override
    public boolean hasPermission(String actoin) {
        // Compares the result with PERMISSION_GRANTED; a denied result gives false.
        int black = ActivityCompat.checkSelfPermission(mContext, actoin);
        if (black == PackageManager.PERMISSION_GRANTED)
            return true;
        else
            return false;
    }


    /**
     * Call the relevant method to request permission
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static void invokeRequestPermissions(Object obj, int requestCode, String... permission) {
        // Dispatch depends on the caller type: Activity, then support-library Fragment, then
        // framework Fragment. Any other object is ignored, with no request and no error.
        if (obj instanceof Activity) {
            Activity activity = (Activity) obj;
            activity.requestPermissions(permission, requestCode);
        } else if (obj instanceof Fragment) {
            Fragment fragment = (Fragment) obj;
            fragment.requestPermissions(permission, requestCode);
        } else if (obj instanceof android.app.Fragment) {
            android.app.Fragment fragment = (android.app.Fragment) obj;
            fragment.requestPermissions(permission, requestCode);
        }
    }

}
