/*
 * Asks OTAManager whether an update is available and reports the answer once. executeUseCase
 * registers this task as a listener and starts the check; onUpdate answers and unregisters, so the
 * task listens only while a check is pending.
 */
package com.brinorix.wirstband.device.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.device.data.OtaReponsity;
import com.brinorix.wirstband.module.ota.IOTAListener;
import com.brinorix.wirstband.module.ota.OTAManager;
import com.brinorix.wirstband.module.ota.bean.OTAInfoBean;
import com.brinorix.wirstband.usecase.UseCase;

public class CheckOtaUpdateTask extends BaseTask<OtaReponsity, CheckOtaUpdateTask.RequestValues, CheckOtaUpdateTask.ResponseValue> implements IOTAListener {

    public CheckOtaUpdateTask(OtaReponsity otaReponsity) {
        super(otaReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The listener is added before checkUpdate, so a result reported during the check still
        // reaches onUpdate.
        OTAManager.getInstance().addOTAListener(this);
        OTAManager.getInstance().checkUpdate();
    }

    private void response(OTAInfoBean bean) {
        ResponseValue responseValue = new ResponseValue();
        responseValue.setOtaInfo(bean);
        getUseCaseCallback().onSuccess(responseValue);
    }

    /**
     * When an update is needed, success carries the manager's update info; otherwise it carries
     * null, so a null info means no update. The listener is removed after responding.
     */
    @Override
    public void onUpdate(boolean isNeedUpdate) {
        if (isNeedUpdate) {
            response(OTAManager.getInstance().getUpdateInfo());
        } else {
            response(null);
        }
        OTAManager.getInstance().removeOTAListener(this);
    }

    public static final class RequestValues implements UseCase.RequestValues {

    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        private OTAInfoBean bean;

        public OTAInfoBean getOtaInfo() {
            return bean;
        }

        public void setOtaInfo(OTAInfoBean bean) {
            this.bean = bean;
        }
    }
}
