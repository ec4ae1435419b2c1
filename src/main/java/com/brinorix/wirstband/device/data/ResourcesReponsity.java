/*
 * Single shared access point for resource data, combining a local source (device type, stored
 * resource flag, the stored user's access token) with a remote source that asks the server for
 * resource information. Reading and updating the flag touch the stored device setting, while
 * getResourceInfo is asynchronous and reports only through its callback.
 */
package com.brinorix.wirstband.device.data;

import com.brinorix.wirstband.device.data.source.LocalResourcesSource;
import com.brinorix.wirstband.device.data.source.RemoteResourcesSource;
import com.brinorix.wirstband.module.connection.device.IDeviceManager;
import com.brinorix.wirstband.webservice.CallBack;
import com.brinorix.wirstband.webservice.response.ResourcesResponse;

public class ResourcesReponsity {

    private static ResourcesReponsity mInstance;
    private LocalResourcesSource mLocalResourcesSource;
    private RemoteResourcesSource mRemoteResourcesSource;

    private ResourcesReponsity(LocalResourcesSource localResourcesSource, RemoteResourcesSource remoteResourcesSource) {
        mLocalResourcesSource = localResourcesSource;
        mRemoteResourcesSource = remoteResourcesSource;
    }

    public IDeviceManager.DeviceType getDeviceType() {
        return mLocalResourcesSource.getDeviceType();
    }

    public int getResourceState() {
        return mLocalResourcesSource.getResourceState();
    }

    public String getAccessToken() {
        return mLocalResourcesSource.getAccessToken();
    }

    public void updateResourceState(int state) {
        mLocalResourcesSource.updateResourceState(state);
    }

    /**
     * accessToken is sent as a request header; getAccessToken returns null when no user is stored.
     */
    public void getResourceInfo(String accessToken, int fontReq, CallBack<ResourcesResponse> callBack) {
        mRemoteResourcesSource.getResourceInfo(accessToken, fontReq, callBack);
    }

    /**
     * Both sources are fixed by the first call; later arguments are ignored.
     */
    public static ResourcesReponsity create(LocalResourcesSource localResourcesSource,
                                            RemoteResourcesSource remoteResourcesSource) {
        if (mInstance == null) {
            synchronized (ResourcesReponsity.class) {
                if (mInstance == null) {
                    mInstance = new ResourcesReponsity(localResourcesSource, remoteResourcesSource);
                }
            }
        }
        return mInstance;
    }
}
