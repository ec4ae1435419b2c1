/*
 * Declares how raw device byte arrays for sleep, blood, heart rate and other data are handed to an
 * upload step that reports to an UploadDataListener; two test methods take bytes without any
 * listener.
 */
package com.brinorix.wirstband.module.datasync.upload;

public interface IUploadDataManager {
    void uploadSleep(byte[] sleepOriginalData, UploadDataListener uploadDataListener);
    void uploadBlood(byte[] id115BloodData, UploadDataListener uploadDataListener);
    void uploadHeartRate(byte[] id118HrData, UploadDataListener uploadDataListener);
    void uploadOriginalData(byte[] originalData, UploadDataListener uploadDataListener);
    void testSaveSleepData(byte[] sleepOriginalData);
    void testSaveBloodData(byte[] bloodOriginalData);
}
