/*
 * Declares what an over-the-air update screen must display: the current version, whether an update
 * exists, an exit dialog, and the start, percent progress and outcome of its download and send
 * stages.
 */
package com.brinorix.wirstband.device.ota.view;

import com.brinorix.wirstband.base.IBasePage;
import com.brinorix.wirstband.module.ota.bean.OTAInfoBean;

public interface IOtaPage extends IBasePage {

    void showVersion(String version);

    void showUpdateView(OTAInfoBean ota);

    void showUpdateContent(String version);

    void showNoUpdateView();

    void showExitDialog();

    void showDownloadStart();

    void showDownloadProgress(int percent);

    void showDownloadEnd(boolean success);

    void showSendStart();

    void showSendProgress(int percent);

    void showSendEnd(boolean success);

    void finishActivity();
}
