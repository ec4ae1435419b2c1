/*
 * Reads the band's sport state through the protocol's device-state request and reports it as an
 * int. A device without that support gets state 0 at once, without any request. A timeout, a
 * failed request or an empty reply ends in onError instead of a state.
 */
package com.brinorix.wirstband.device.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.device.data.ResourcesReponsity;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.protocols.v10.action.GetDeviceStateTransAction;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.utils.log.LogUtil;

public class CheckSportStateTask extends BaseTask<ResourcesReponsity, CheckSportStateTask.RequestValues, CheckSportStateTask.ResponseValue> {
    public CheckSportStateTask(ResourcesReponsity resourcesReponsity) {
        super(resourcesReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Support is checked before any request, so unsupported devices get an immediate success
        // with 0 as their state.
        if (DeviceManager.getInstance().isSupportCheckSportStatus()) {
            checkSportStatus();
        } else {
            LogUtil.d(getClass().getSimpleName(), "checkSportStatus no support.");
            response(0);
        }
    }

    private void checkSportStatus() {
        ProtocolFactory.getProtocolManager().getDeviceState().execute(new TransAction.TransActionCallBack<GetDeviceStateTransAction.DeviceState>() {
            @Override
            public void onTimeOut() {
                LogUtil.d(getClass().getSimpleName(), "checkSportStatus timeout");
                getUseCaseCallback().onError();
            }

            @Override
            public void onResponse(GetDeviceStateTransAction.DeviceState res, boolean isSuccess, int errorCmd) {
                // Only a successful reply with a non-null state is passed on, and its sport state
                // is forwarded unchanged.
                if (isSuccess && res != null) {
                    LogUtil.d(getClass().getSimpleName(), "checkSportStatus success:" + res.getSportState());
                    response(res.getSportState());
                } else {
                    LogUtil.d(getClass().getSimpleName(), "checkSportStatus fail.");
                    getUseCaseCallback().onError();
                }
            }
        });
    }

    /**
     * Every successful outcome, whether the device supports the query or not, ends here in a
     * single onSuccess call.
     */
    private void response(int state) {
        ResponseValue responseValue = new ResponseValue();
        responseValue.setState(state);
        getUseCaseCallback().onSuccess(responseValue);
    }

    public static final class RequestValues implements UseCase.RequestValues {

    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        private int state;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
