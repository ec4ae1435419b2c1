/*
 * Starts the shared NotificationManager with a listener. Single notifications produce no response
 * from this listener. The use case reports success only when access is missing, with a
 * ResponseValue whose isPermission is false. When access is present, this listener never calls
 * back.
 */
package com.brinorix.wirstband.device.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.ble.server.ancs.notification.Notification;
import com.brinorix.wirstband.device.data.DeviceReponsity;
import com.brinorix.wirstband.module.notification.NotificationManager;
import com.brinorix.wirstband.module.notification.source.AbstractNotificationSource;
import com.brinorix.wirstband.usecase.UseCase;

/**
 * Starts forwarding the phone's notifications to the band (the ANCS server and the call, SMS and
 * app sources). It answers only when notification access is missing, with isPermission false.
 */
public class InitNotificationTask extends BaseTask<DeviceReponsity, InitNotificationTask.RequestValues, InitNotificationTask.ResponseValue> {

    public InitNotificationTask(DeviceReponsity deviceReponsity) {
        super(deviceReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The listener is the only link between the manager and this use case's callback.
        NotificationManager.getInstance().start(new AbstractNotificationSource.INotificationResponseListener() {
            @Override
            public void onNotificationResponse(Notification notification) {
            }

            @Override
            public void onNoNotificationPermission() {
                // The missing-access case is reported through onSuccess, with isPermission set to
                // false, rather than as an error.
                ResponseValue responseValue = new ResponseValue();
                responseValue.setPermission(false);
                getUseCaseCallback().onSuccess(responseValue);
            }
        });
    }

    /**
     * The task needs no input, so this carries nothing.
     */
    public static final class RequestValues implements UseCase.RequestValues {
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        /**
         * Defaults to false; the only setter call in this use case also passes false.
         */
        private boolean isPermission;

        public boolean isPermission() {
            return isPermission;
        }

        public void setPermission(boolean permission) {
            isPermission = permission;
        }
    }
}
