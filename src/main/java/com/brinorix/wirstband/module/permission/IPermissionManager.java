package com.brinorix.wirstband.module.permission;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 权限管理接口
 */
public interface IPermissionManager extends IProvider{

    // 权限标志
    int PERMISSION_CAMERA = 100;
    /**
     * These are the request codes handed to requestPermissions. The same code comes back in
     * onRequestPermissionsResult and tells which request was answered.
     */
    int PERMISSION_STORAGE = 101;
    int PERMISSION_LOCATION = 102;
    int PERMISSION_CAM_REMOTE_CTR = 103;
    int PERMISSION_PHONE_SMS = 104;
    int PERMISSION_CAMERA_STORAGE = 105;


    /**
     * request and check location permission
     */
    boolean requestLocationPermission(Object o);

    /**
     * request storage permission
     */
    boolean requestStoragePermission(Object o);


    /**
     * Phone and Sms permission
     */
    boolean requestPhoneAndSmsPermission(Object o);

    /**
     * camera permission
     */
    boolean requestCameraPermission(Object o);


    /**
     * Check if the specified permission is granted.
     */
    boolean hasPermission(String action);

}
