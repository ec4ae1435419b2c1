package com.brinorix.wirstband.device.resources.view;

import com.brinorix.wirstband.base.IBasePage;
import com.brinorix.wirstband.device.resources.ResourcesType;

/**
 * 资源发送视图接口
 */

public interface ISendResourcesPage extends IBasePage {

    /**
     * 没有可更新的资源
     *
     */
    void showNoUpdate();


    /**
     * 显示开始下载中状态UI
     */
    void showDownloadStart(ResourcesType type);


    /**
     * 显示下载进度UI
     *
     * @param progress 下载进度
     */
    void showDownloadProgress(ResourcesType type, int progress);


    /**
     * 显示下载结束UI
     *
     * @param isSuccess 是否成功
     */
    void showDownloadEnd(ResourcesType type, boolean isSuccess);


    /**
     * 显示开始发送中状态UI
     */
    void showSendStart(ResourcesType type);


    /**
     * 显示发送进度UI
     *
     * @param progress 发送进度
     */
    void showSendProgress(ResourcesType type, int progress);


    /**
     * 显示发送结束UI
     *
     * @param isSuccess 是否成功
     */
    void showSendEnd(ResourcesType type, boolean isSuccess);


    /**
     * Implementations decide what the exit dialog offers; nothing here passes a resource type.
     */
    void showExitDialog();


    /**
     * Takes the resource type, so the update button can be offered for one type at a time.
     */
    void showUpdateButton(ResourcesType type);


    /**
     * Closes the hosting screen itself, unlike the show methods that only change UI state.
     */
    void finishActivity();
}
