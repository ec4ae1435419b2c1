/*
 * Decides whether the connected band needs a resource update, and of which kind. The device type
 * picks the method. Lenovo_G03 queries the font states over the protocol. The listed group queries
 * the Bmp state with up to three attempts, or falls back to the locally stored resource state when
 * that query is unsupported. All other types report no update. Results reach the callback through
 * response, except font-query timeouts and failures, which go to onError.
 */
package com.brinorix.wirstband.device.domain.usecase;

import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.core.action.TransAction;
import com.brinorix.wirstband.device.data.ResourcesReponsity;
import com.brinorix.wirstband.device.resources.ResourcesType;
import com.brinorix.wirstband.factory.ProtocolFactory;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.module.connection.device.IDeviceManager;
import com.brinorix.wirstband.protocols.v10.action.GetFontStateTransAction;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.utils.log.LogUtil;

public class CheckResourceTask extends BaseTask<ResourcesReponsity, CheckResourceTask.RequestValues, CheckResourceTask.ResponseValue> {
    /**
     * Counts attempts made in the current Bmp state check. It is reset to 0 whenever a check ends,
     * so the next run of this instance starts over.
     */
    private int checkBmpStateCount = 0;
    /**
     * With a limit of 3, one check sends at most three requests before reporting no update.
     */
    private static final int CheckBmpState_Count_Max = 3;
    private static final int Resource_Ok = 0;
    private static final int Resource_Error = 1;

    public CheckResourceTask(ResourcesReponsity resourcesReponsity) {
        super(resourcesReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Both values are read up front, but resourceState is used only by the fallback branch for
        // the listed types.
        IDeviceManager.DeviceType deviceType = getReponsity().getDeviceType();
        int resourceState = getReponsity().getResourceState();
        switch (deviceType) {
            case Lenovo_G03:
                if (DeviceManager.getInstance().isSupportCheckFontState()) {
                    checkFontState();
                } else {
                    response(false, null);
                }
                break;
            case Lenovo_G10:
            case Public_XH3:
            case Kivalo_XH3:
            case Lenovo_XH3:
            case Yijian_XH3:
            case Lenovo_XH3S:
                if (DeviceManager.getInstance().isSupportCheckBmpState()) {
                    // 获取res更新状态
                    checkResourceState();
                } else {
                    // 本地判断更新状态
                    if (resourceState == Resource_Error) {
                        // A stored state equal to Resource_Error means a Res update is needed; any
                        // other value reports none.
                        response(true, ResourcesType.Res);
                    } else {
                        response(false, null);
                    }

                }
                break;
            default:
                response(false, null);
                break;
        }
    }

    /**
     * The type is null whenever no update is reported.
     */
    private void response(boolean isNeedUpdate, ResourcesType resourcesType) {
        ResponseValue responseValue = new ResponseValue();
        responseValue.setNeedUpdate(isNeedUpdate);
        responseValue.setResourcesType(resourcesType);
        getUseCaseCallback().onSuccess(responseValue);
    }

    /**
     * A timeout, a failed request or a null state all end in onError. Unlike the Bmp check, there
     * is no retry.
     */
    private void checkFontState() {
        ProtocolFactory.getProtocolManager().getFontState().execute(new TransAction.TransActionCallBack<GetFontStateTransAction.FontState>() {
            @Override
            public void onTimeOut() {
                LogUtil.d(getClass().getSimpleName(), "checkFontState timeout");
                getUseCaseCallback().onError();
            }

            @Override
            public void onResponse(GetFontStateTransAction.FontState res, boolean isSuccess, int errorCmd) {
                LogUtil.d(getClass().getSimpleName(), "checkFontState isSuccess:" + isSuccess);
                if (isSuccess && res != null) {
                    LogUtil.d(getClass().getSimpleName(), "checkFontState success");
                    resolveFontState(res);
                } else {
                    LogUtil.d(getClass().getSimpleName(), "checkFontState fail");
                    getUseCaseCallback().onError();
                }
            }
        });
    }

    /**
     * If all four states are 0, nothing needs updating. Otherwise each state equal to 1 sends its
     * own response with its type, checked in the order Zk, Unicode, GBK, Font. For example, Zk 0,
     * Unicode 1, GBK 0 and multi-language 0 give one response of Unicode.
     */
    private void resolveFontState(GetFontStateTransAction.FontState fontState) {
        LogUtil.d(getClass().getSimpleName(), "FontState:" + fontState.toString());
        if (fontState.getZkState() == 0 && fontState.getUnicodeState() == 0
                && fontState.getGbkState() == 0 && fontState.getMultiLanguageState() == 0) {
            response(false, null);
        } else {
            if (fontState.getZkState() == 1) {
                response(true, ResourcesType.Zk);
            }
            if (fontState.getUnicodeState() == 1) {
                response(true, ResourcesType.Unicode);
            }
            if (fontState.getGbkState() == 1) {
                response(true, ResourcesType.GBK);
            }
            if (fontState.getMultiLanguageState() == 1) {
                response(true, ResourcesType.Font);
            }
        }
    }

    /**
     * A reply of 1 means a Res update is needed and ends the check at once. Any other reply, a
     * failed request or a timeout counts as a failed attempt.
     */
    private void checkResourceState() {
        ProtocolFactory.getProtocolManager().getBmpState().execute(new TransAction.TransActionCallBack<Integer>() {
            @Override
            public void onTimeOut() {
                checkResourceStateAgain();
            }

            @Override
            public void onResponse(Integer res, boolean isSuccess, int errorCmd) {
                if (isSuccess) {
                    if (res == 1) {
                        checkBmpStateCount = 0;
                        response(true, ResourcesType.Res);
                    } else {
                        checkResourceStateAgain();
                    }
                } else {
                    checkResourceStateAgain();
                }
            }
        });
    }

    /**
     * Counts the attempt and retries while under the limit. Trace with a limit of 3: the first
     * failure makes 1 and retries, the second makes 2 and retries, and the third makes 3, resets
     * the count to 0 and reports no update.
     */
    private void checkResourceStateAgain() {
        checkBmpStateCount++;
        if (checkBmpStateCount < CheckBmpState_Count_Max) {
            checkResourceState();
        } else {
            checkBmpStateCount = 0;
            response(false, null);
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {

    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        private boolean isNeedUpdate;
        private ResourcesType resourcesType;

        public ResourcesType getResourcesType() {
            return resourcesType;
        }

        public void setResourcesType(ResourcesType mResourcesType) {
            this.resourcesType = mResourcesType;
        }

        public boolean isNeedUpdate() {
            return isNeedUpdate;
        }

        public void setNeedUpdate(boolean needUpdate) {
            isNeedUpdate = needUpdate;
        }
    }
}
