/*
 * Callback pair for one upload: success delivers a list of DailyData, and failure delivers
 * nothing.
 */
package com.brinorix.wirstband.module.datasync.upload;

import com.brinorix.wirstband.persistence.database.dto.DailyData;

import java.util.List;

public interface UploadDataListener {
    void onUploadSuccess(List<DailyData> dailyData);
    void onUploadFailed();
}
