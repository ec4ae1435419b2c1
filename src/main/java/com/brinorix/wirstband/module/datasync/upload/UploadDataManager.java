/*
 * Buffers band readings of five kinds (fitness, heart rate, sleep, blood) in per-user files under
 * a private app directory, and posts each file to the server as a multipart upload through
 * Retrofit. Each public upload method first rebuilds the path fields from the current user id. It
 * then either merges the new bytes into the pending file, by writing a temporary file and moving
 * it over the old one, or, when data is null, resends whatever file is already pending. A
 * successful reply deletes the pending file and passes the returned daily labels to the listener;
 * on any failure the file stays, and the next call adds to it. All kinds share one temporary path,
 * and the private save and upload helpers read the path fields, so a public method must run before
 * them.
 */
package com.brinorix.wirstband.module.datasync.upload;

import android.content.Context;
import android.os.Environment;

import com.brinorix.wirstband.App;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.module.connection.device.DeviceManager;
import com.brinorix.wirstband.persistence.database.dto.DailyData;
import com.brinorix.wirstband.persistence.database.dto.LabelData;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.utils.FileUtils;
import com.brinorix.wirstband.utils.log.LogUtil;
import com.brinorix.wirstband.webservice.ResponseCode;
import com.brinorix.wirstband.webservice.RetrofitInstance;
import com.brinorix.wirstband.webservice.WebCallBack;
import com.brinorix.wirstband.webservice.response.TodayDataResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public class UploadDataManager implements IUploadDataManager {
    private static final String TAG = "yftest-UploadDataManager";

    /**
     * Each pending file is named app dir + "/" + user id + one of these suffixes, so every user
     * keeps a separate file of each kind.
     */
    private static final String FITNESS_FILE_SUFFIX = "_fitness";
    private static final String HEART_RATES_FILE_SUFFIX = "_heart_rates";
    /**
     * There is one scratch file for all kinds; every save builds its result here and then moves it
     * onto the kind's own path.
     */
    private static final String TEMP_FILE_SUFFIX = "_temp";
    private static final String SLEEP_FILE_SUFFIX = "_sleep";
    private static final String BLOOD_FILE_SUFFIX = "_blood";

    private UploadService mUploadService = null;

    /**
     * Path fields are set only by the public entry points and the test methods; the private
     * helpers and the response callbacks read them, including when a callback deletes the uploaded
     * file after the reply arrives.
     */
    private String fitnessFilePath = null;
    private String heartRateFilePath = null;
    private String tempFilePath = null;
    /**
     * Holds the application context rather than the caller's, because the singleton lives as long
     * as the process.
     */
    private Context mContext = null;

    private String sleepFilePath = null;
    private String bloodFilePath = null;     //血压数据
    /**
     * Private, so the only instance is the one the holder class creates.
     */
    private UploadDataManager() {
        mContext = App.getContext().getApplicationContext();
        mUploadService = RetrofitInstance.getRetrofit().create(UploadService.class);
    }

    /**
     * The JVM initializes this holder class the first time getInstance touches it, so the manager
     * is built lazily and only once.
     */
    private static class Singleton {
        private static UploadDataManager mInstance = new UploadDataManager();
    }

    public static UploadDataManager getInstance() {
        return Singleton.mInstance;
    }

    /**
     * Retrofit builds this interface in the constructor. Each method posts one multipart file part
     * with the user's access token in the accessToken header; the original-data call also sends
     * the half-time-zone support flag.
     */
    interface UploadService {
        @Multipart
        @POST("/bandbiz/label/save.do")
        Call<TodayDataResponse> uploadOriginalData(@Header("accessToken") String accessToken, @Header("is15MinutesTimezoneVersion") String  is15MinutesTimezoneVersion,@Part MultipartBody.Part file);

        @Multipart
        @POST("/bandbiz/label/saveSleep.do")
        Call<TodayDataResponse> uploadSleep(@Header("accessToken") String accessToken, @Part MultipartBody.Part file);

        @Multipart
        @POST("/bandbiz/label/sportdata/save.do")
        Call<TodayDataResponse> uploadSportData(@Header("accessToken") String accessToken, @Part MultipartBody.Part file);

        @Multipart
        @POST("/bandbiz/run/data/heartrate/save.do")
        Call<TodayDataResponse> uploadHeartRate(@Header("accessToken") String accessToken, @Part MultipartBody.Part file);
        @Multipart
        @POST("/bandbiz/label/saveBlood.do")
        Call<TodayDataResponse> uploadBlood(@Header("accessToken") String accessToken, @Part MultipartBody.Part file);
    }

    /**
     * Context.getDir creates the directory if it is missing and returns it, so the returned path
     * can be used at once.
     */
    private String getAppDir() {
        File dir = mContext.getDir("joroto", Context.MODE_PRIVATE);
        return dir.getAbsolutePath();
    }

    /**
     * Sends the pending fitness file. A null or missing file, as produced when a save step fails,
     * is reported as a failure right away and synchronously; in every other case the listener is
     * called later from the Retrofit callback.
     */
    private void uploadOriginalData(File file, final UploadDataListener uploadDataListener){
        if(file == null || !file.exists()){
            uploadDataListener.onUploadFailed();
            return;
        }

        // The request body reads the file when the request is sent, not at this point.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part multipartbody = MultipartBody.Part.createFormData("sourceFile", file.getName(), requestFile);

        // The flag goes into the header as the text "true" or "false".
        boolean isSupportTimeZone = DeviceManager.getInstance().isSupportHalfTimeZone();
        mUploadService.uploadOriginalData(getAccessToken(), String.valueOf(isSupportTimeZone), multipartbody).enqueue(new WebCallBack<TodayDataResponse>() {
            @Override
            public void onResponse(Call<TodayDataResponse> call, Response<TodayDataResponse> response) {
                super.onResponse(call, response);
                // Retrofit leaves the body null for non-2xx replies and for replies it could not
                // convert, so these count as failures and the file is kept.
                if (response.body() == null) {
                    uploadDataListener.onUploadFailed();
                    return;
                }
                LogUtil.d(TAG, "uploadOriginalData---code:" + response.body().getCode() + ",message:" + response.body().getMessage());

                // A reply whose code differs from the success code also keeps the file, so its
                // data is sent again on the next call.
                if(!response.body().getCode().equals(ResponseCode.SUCCESS.getCode())){
                    uploadDataListener.onUploadFailed();
                }
                else{
                    // The listener may receive null when the reply has no result or no labels; the
                    // upload still counts as a success.
                    List<DailyData> dailyDataList = null;
                    if ((response.body().getResult() != null) && (response.body().getResult().getLabels() != null)){
                        dailyDataList = response.body().getResult().getLabels();
                    }
                    // Each upload removes its local file on success; after a failure it stays, and
                    // later calls append to it.
                    FileUtils.deleteFile(fitnessFilePath);
                    uploadDataListener.onUploadSuccess(dailyDataList);
                }
            }

            @Override
            public void onFailure(Call<TodayDataResponse> call, Throwable t) {
                // A network or conversion error also keeps the file for a later retry.
                LogUtil.d("DataSync","uploadOriginalData,onFailure:"+t.getMessage());
                uploadDataListener.onUploadFailed();
            }
        });
    }


    /**
     * Entry point for fitness data. With bytes, it adds them as one more record to the pending
     * file and uploads the whole file. With null, it only resends a pending file, and reports
     * success with null when there is nothing to send.
     */
    @Override
    public void uploadOriginalData(byte[] data, final UploadDataListener uploadDataListener) {
        LogUtil.d("DataSync","uploadOriginalData");
        // Paths are rebuilt on every call from the stored user, so a change of user switches to
        // that user's files.
        fitnessFilePath = getAppDir() + "/" + getUserId() + FITNESS_FILE_SUFFIX;
        heartRateFilePath = getAppDir() + "/" + getUserId() + HEART_RATES_FILE_SUFFIX;
        tempFilePath = getAppDir() + "/" + getUserId() + TEMP_FILE_SUFFIX;
        if(data == null){
            if(!FileUtils.isFileExist(fitnessFilePath)){
                uploadDataListener.onUploadSuccess(null);
                return;
            }

            uploadOriginalData(new File(fitnessFilePath), uploadDataListener);
        }else{
            // saveFitnessFile returns null when writing fails, and the private overload then
            // reports the failure.
            uploadOriginalData(saveFitnessFile(data), uploadDataListener);
        }
    }

    /**
     * Same flow as the fitness upload, except that the form part is named heartRateFile and no
     * time-zone header is sent.
     */
    private void uploadHeartRate(File file, final UploadDataListener uploadDataListener) {
        if(file == null || !file.exists()){
            uploadDataListener.onUploadFailed();
            return;
        }

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part multipartbody = MultipartBody.Part.createFormData("heartRateFile", file.getName(), requestFile);

        mUploadService.uploadHeartRate(getAccessToken(), multipartbody).enqueue(new WebCallBack<TodayDataResponse>() {
            @Override
            public void onResponse(Call<TodayDataResponse> call, Response<TodayDataResponse> response) {
                super.onResponse(call, response);
                if (response.body() == null) {
                    uploadDataListener.onUploadFailed();
                    return;
                }
                LogUtil.d(TAG, "uploadHeartRate---code:" + response.body().getCode() + ",message:" + response.body().getMessage());

                if(!response.body().getCode().equals(ResponseCode.SUCCESS.getCode())){
                    uploadDataListener.onUploadFailed();
                    return;
                }
                List<DailyData> dailyDataList = null;
                if ((response.body().getResult() != null) && (response.body().getResult().getLabels() != null)){
                    dailyDataList = response.body().getResult().getLabels();
                }
                // The heart-rate file is deleted only after a success code, so rejected or failed
                // uploads are merged with the next batch.
                FileUtils.deleteFile(heartRateFilePath);
                uploadDataListener.onUploadSuccess(dailyDataList);
            }

            @Override
            public void onFailure(Call<TodayDataResponse> call, Throwable t) {
                uploadDataListener.onUploadFailed();
            }
        });
    }

    /**
     * Entry point for heart-rate data. It sets the fitness path as well as the heart-rate and temp
     * paths before deciding between resending and merging.
     */
    @Override
    public void uploadHeartRate(byte[] data, final UploadDataListener uploadDataListener) {
        fitnessFilePath = getAppDir() + "/" + getUserId() + FITNESS_FILE_SUFFIX;
        heartRateFilePath = getAppDir() + "/" + getUserId() + HEART_RATES_FILE_SUFFIX;
        tempFilePath = getAppDir() + "/" + getUserId() + TEMP_FILE_SUFFIX;

        if(data == null){
            if(!FileUtils.isFileExist(heartRateFilePath)){
                uploadDataListener.onUploadSuccess(null);
                return;
            }

            uploadHeartRate(new File(heartRateFilePath), uploadDataListener);
        }else{
            // saveHeartRate splits the bytes into marked segments and merges them into the pending
            // heart-rate file before the upload.
            uploadHeartRate(saveHeartRate(data), uploadDataListener);
        }
    }

    /**
     * Entry point for sleep data. Only the sleep and temp paths are set here, which is all that
     * saveSleep and the upload callback read.
     */
    @Override
    public void uploadSleep(byte[] data, final UploadDataListener uploadDataListener) {
        sleepFilePath = getAppDir() + "/" + getUserId() + SLEEP_FILE_SUFFIX;
        tempFilePath = getAppDir() + "/" + getUserId() + TEMP_FILE_SUFFIX;
        if(data == null){
            if(!FileUtils.isFileExist(sleepFilePath)){
                uploadDataListener.onUploadSuccess(null);
                return;
            }

            uploadSleep(new File(sleepFilePath), uploadDataListener);
        }else{
            uploadSleep(saveSleep(data), uploadDataListener);
        }
    }

    /**
     * Same request and response handling as the other uploads, with the part named file.
     */
    private void uploadSleep(File file, final UploadDataListener uploadDataListener) {
        if(file == null || !file.exists()){
            uploadDataListener.onUploadFailed();
            return;
        }

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part multipartbody = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        mUploadService.uploadSleep(getAccessToken(), multipartbody).enqueue(new WebCallBack<TodayDataResponse>() {
            @Override
            public void onResponse(Call<TodayDataResponse> call, Response<TodayDataResponse> response) {
                super.onResponse(call, response);
                if (response.body() == null) {
                    uploadDataListener.onUploadFailed();
                    return;
                }
                LogUtil.d(TAG, "uploadSleep---code:" + response.body().getCode() + ",message:" + response.body().getMessage());

                if(!response.body().getCode().equals(ResponseCode.SUCCESS.getCode())){
                    uploadDataListener.onUploadFailed();
                }else{
                    List<DailyData> dailyDataList = null;
                    if ((response.body().getResult() != null) && (response.body().getResult().getLabels() != null)){
                        dailyDataList = response.body().getResult().getLabels();
                    }
                    FileUtils.deleteFile(sleepFilePath);
                    uploadDataListener.onUploadSuccess(dailyDataList);
                }
            }

            @Override
            public void onFailure(Call<TodayDataResponse> call, Throwable t) {
                uploadDataListener.onUploadFailed();
            }
        });
    }

    /**
     * Chooses append or first write, depending on whether a pending sleep file exists at
     * sleepFilePath.
     */
    private File saveSleep(byte[] data){
        File file;
        if(FileUtils.isFileExist(sleepFilePath)){
            file = appendToSleepFile(data);
        }else{
            file = writeSleepFile(data);
        }

        return file;
    }

    /**
     * Sleep bytes are plain concatenated: the temp file gets the old contents followed by the new
     * bytes, with no header or record lengths.
     */
    private File appendToSleepFile(byte[] data){
        File currFile = new File(sleepFilePath);
        File newFile = new File(tempFilePath);

        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(newFile);
            fis = new FileInputStream(currFile);

            // Copies in 4096-byte chunks until read returns no more data.
            byte[] buf = new byte[4096];
            while (true) {
                int len = fis.read(buf, 0, buf.length);
                if (len > 0) {
                    fos.write(buf, 0, len);
                } else {
                    break;
                }
            }

            fos.write(data);
        } catch(FileNotFoundException e){
            e.printStackTrace();
            return null;
        } catch(IOException e){
            e.printStackTrace();
            FileUtils.deleteFile(sleepFilePath);
            FileUtils.deleteFile(tempFilePath);
            return null;
        } finally {
            // Both streams are closed before the move below; a failure while closing is handled
            // like a write failure and returns null.
            try {
                if (fis != null) {
                    fis.close();
                }

                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                FileUtils.deleteFile(sleepFilePath);
                FileUtils.deleteFile(tempFilePath);
                return null;
            }
        }

        // The old file is removed first and the temp file then takes its name, so sleepFilePath
        // ends up holding old plus new bytes.
        FileUtils.deleteFile(sleepFilePath);
        FileUtils.moveFile(tempFilePath, sleepFilePath);
        return new File(sleepFilePath);
    }

    /**
     * Writes to the temp file first and moves it into place only after a complete write, so a
     * failed write never leaves a partial pending file.
     */
    private File writeSleepFile(byte[] data){
        File newFile = new File(tempFilePath);
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(newFile);
            fos.write(data);
        } catch(IOException e){
            e.printStackTrace();
            FileUtils.deleteFile(tempFilePath);
            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                FileUtils.deleteFile(tempFilePath);
                return null;
            }
        }

        FileUtils.moveFile(tempFilePath, sleepFilePath);
        return new File(sleepFilePath);
    }

    /**
     * Entry point for blood data, with the same null and merge rules as the sleep entry point.
     */
    @Override
    public void uploadBlood(byte[] data,final UploadDataListener uploadDataListener){
        bloodFilePath = getAppDir() + "/" + getUserId() + BLOOD_FILE_SUFFIX;
        tempFilePath = getAppDir() + "/" + getUserId() + TEMP_FILE_SUFFIX;
        if(data == null){
            if(!FileUtils.isFileExist(bloodFilePath)){
                uploadDataListener.onUploadSuccess(null);
                return;
            }
            uploadBlood(new File(bloodFilePath), uploadDataListener);
        }else{
            uploadBlood(saveBlood(data), uploadDataListener);
        }
    }

    /**
     * Uploads the pending blood file and deletes it only on a success code.
     */
    private void uploadBlood(File file, final UploadDataListener uploadDataListener) {
        if(file == null || !file.exists()){
            uploadDataListener.onUploadFailed();
            return;
        }

        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part multipartbody = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        mUploadService.uploadBlood(getAccessToken(), multipartbody).enqueue(new WebCallBack<TodayDataResponse>() {
            @Override
            public void onResponse(Call<TodayDataResponse> call, Response<TodayDataResponse> response) {
                super.onResponse(call, response);
                if (response.body() == null) {
                    uploadDataListener.onUploadFailed();
                    return;
                }
                LogUtil.d(TAG, "uploadBlood---code:" + response.body().getCode() + ",message:" + response.body().getMessage());

                if(!response.body().getCode().equals(ResponseCode.SUCCESS.getCode())){
                    uploadDataListener.onUploadFailed();
                }else{
                    List<DailyData> dailyDataList = null;
                    if ((response.body().getResult() != null) && (response.body().getResult().getLabels() != null)){
                        dailyDataList = response.body().getResult().getLabels();
                    }
                    FileUtils.deleteFile(bloodFilePath);
                    uploadDataListener.onUploadSuccess(dailyDataList);
                }
            }

            @Override
            public void onFailure(Call<TodayDataResponse> call, Throwable t) {
                uploadDataListener.onUploadFailed();
            }
        });
    }

    /**
     * Picks append or first write by whether a pending blood file exists.
     */
    private File saveBlood(byte[] data){
        File file;
        if(FileUtils.isFileExist(bloodFilePath)){
            file = appendToBloodFile(data);
        }else{
            file = writeBloodFile(data);
        }

        return file;
    }

    /**
     * Same raw concatenation through the temp file as the sleep append: old bytes first, new bytes
     * after, with no header.
     */
    private File appendToBloodFile(byte[] data){
        File currFile = new File(bloodFilePath);
        File newFile = new File(tempFilePath);

        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(newFile);
            fis = new FileInputStream(currFile);

            byte[] buf = new byte[4096];
            while (true) {
                int len = fis.read(buf, 0, buf.length);
                if (len > 0) {
                    fos.write(buf, 0, len);
                } else {
                    break;
                }
            }

            fos.write(data);
        } catch(FileNotFoundException e){
            e.printStackTrace();
            return null;
        } catch(IOException e){
            e.printStackTrace();
            FileUtils.deleteFile(bloodFilePath);
            FileUtils.deleteFile(tempFilePath);
            return null;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }

                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                FileUtils.deleteFile(bloodFilePath);
                FileUtils.deleteFile(tempFilePath);
                return null;
            }
        }

        // Replaces the old blood file with the merged temp file.
        FileUtils.deleteFile(bloodFilePath);
        FileUtils.moveFile(tempFilePath, bloodFilePath);
        return new File(bloodFilePath);
    }

    /**
     * First write of blood data goes through the temp file, which is then moved to bloodFilePath.
     */
    private File writeBloodFile(byte[] data){
        File newFile = new File(tempFilePath);
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(newFile);
            fos.write(data);
        } catch(IOException e){
            e.printStackTrace();
            FileUtils.deleteFile(tempFilePath);
            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                FileUtils.deleteFile(tempFilePath);
                return null;
            }
        }

        FileUtils.moveFile(tempFilePath, bloodFilePath);
        return new File(bloodFilePath);
    }

    /**
     * Rebuilds the fitness file with one extra record. The count word and the length table must
     * stay ahead of all record bytes, so the header is copied and extended before any data is
     * copied. Example: count 2 with lengths 100 and 50, plus a new 40-byte record, gives count 3,
     * lengths 100, 50, 40, then the 150 old bytes and the 40 new ones, 206 bytes in all.
     */
    private File appendToFitnessFile(byte[] fitness){
        File currFile = new File(fitnessFilePath);
        File newFile = new File(tempFilePath);

        FileInputStream fis = null;
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(newFile);
            fis = new FileInputStream(currFile);

            // header: record count, then the length of each record (little-endian int32)
            byte[] buf = new byte[4];
            int len;
            int times = 0;
            int sum = 1;
            // If the file is shorter than four bytes, the count stays 0 and the new file starts a
            // fresh table with one entry.
            if (fis.read(buf, 0, 4) == 4) {
                times = (0xff & buf[3]) << 24 | (0xff & buf[2]) << 16 | (0xff & buf[1]) << 8 | (0xff & buf[0]);
            }

            // sum starts at 1 for the record being added, so an old count of 2 becomes 3.
            if (times > 0) {
                sum += times;
            }
            // Writes the new count least significant byte first, the same order used when reading
            // it.
            buf[0] = (byte) sum;
            buf[1] = (byte) (sum >> 8);
            buf[2] = (byte) (sum >> 16);
            buf[3] = (byte) (sum >> 24);
            fos.write(buf);

            // Copies the old length entries unchanged; the input stream is then positioned at the
            // first record's bytes.
            for (int i = 0; i < times; i++) {
                if (fis.read(buf, 0, 4) == 4) {
                    fos.write(buf);
                }
            }

            // Appends the new record's length as the last table entry, so the lengths follow the
            // order of the records.
            buf[0] = (byte) fitness.length;
            buf[1] = (byte) (fitness.length >> 8);
            buf[2] = (byte) (fitness.length >> 16);
            buf[3] = (byte) (fitness.length >> 24);
            fos.write(buf);

            // What is left of the old file is record data, copied as is before the new record.
            buf = new byte[4096];
            while (true) {
                len = fis.read(buf, 0, buf.length);
                if (len > 0) {
                    fos.write(buf, 0, len);
                } else {
                    break;
                }
            }

            fos.write(fitness);
        } catch(FileNotFoundException e){
            e.printStackTrace();
            return null;
        } catch(IOException e){
            // On a read or write error, the pending fitness file is deleted together with the temp
            // file.
            e.printStackTrace();
            FileUtils.deleteFile(fitnessFilePath);
            FileUtils.deleteFile(tempFilePath);
            return null;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }

                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                FileUtils.deleteFile(fitnessFilePath);
                FileUtils.deleteFile(tempFilePath);
                return null;
            }
        }

        // The merged temp file replaces the old fitness file under the same name.
        FileUtils.deleteFile(fitnessFilePath);
        FileUtils.moveFile(tempFilePath, fitnessFilePath);
        return new File(fitnessFilePath);
    }

    /**
     * Starts a fitness file holding a single record: count 1, then its length, then its bytes. A
     * 300-byte record gives the header 01 00 00 00 2C 01 00 00.
     */
    private File writeFitnessFile(byte[] fitness){
        File newFile = new File(tempFilePath);
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(newFile);
            byte[] buf = {0x01, 0x00, 0x00, 0x00};
            fos.write(buf);

            buf[0] = (byte) fitness.length;
            buf[1] = (byte) (fitness.length >> 8);
            buf[2] = (byte) (fitness.length >> 16);
            buf[3] = (byte) (fitness.length >> 24);
            fos.write(buf);
            fos.write(fitness);
        } catch(IOException e){
            e.printStackTrace();
            FileUtils.deleteFile(tempFilePath);
            return null;
        } finally {
            try {
                if(fos != null){
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                FileUtils.deleteFile(tempFilePath);
                return null;
            }
        }

        FileUtils.moveFile(tempFilePath, fitnessFilePath);
        return new File(fitnessFilePath);
    }

    /**
     * Chooses between extending the pending fitness file and creating a new one.
     */
    private File saveFitnessFile(byte[] fitness){
        File file;

        if(FileUtils.isFileExist(fitnessFilePath)){
            file = appendToFitnessFile(fitness);
        }else{
            file = writeFitnessFile(fitness);
        }

        return file;
    }

    /**
     * Supplies the LabelData whose mode and label id saveHeartRate stores for each segment; each
     * call returns a new LabelData.
     */
    private LabelData getLabelData(String startTime) {
        LabelData labelData = new LabelData();
        return labelData;
    }

    /**
     * Scans the bytes for segment headers, records the mode, label id, start offset and length of
     * each segment, and then writes the merged heart-rate file. That file holds a 2-byte count,
     * then one 21-byte entry per segment, then the raw segment bytes, with all entries ahead of
     * all data.
     */
    private File saveHeartRate(byte[] data){
        // After a header is found, the loop skips past its 6 bytes, so headers cannot overlap and
        // there are at most data.length / 6 of them. Each row holds mode, label id, start offset
        // and length.
        int meteSize = data.length / 6;
        int[][] metes = new int[meteSize][4];
        int metesSize = 0;
        boolean isValid = false;
        String mBaseTime = "2014-01-01 00:00:00";

        // A header starts at byte 0xeb followed by 0x80 or 0x81 and needs four more bytes for its
        // timestamp, which the bound i + 5 < data.length guarantees.
        for(int i = 0; i + 5 < data.length; i++){
            if (((data[i] & 0xff) == 0xeb) && ((data[i + 1] & 0xff) == 0x80 || (data[i + 1] & 0xff) == 0x81)) {
                // A new header closes the previous segment: its length is this offset minus its
                // start. For headers at offsets 0 and 30, the first segment is 30 bytes long.
                if (isValid) {
                    metes[metesSize - 1][3] = i - metes[metesSize - 1][2];
                }

                // The four timestamp bytes are read least significant first, as a count of
                // seconds.
                long recordTime = (data[i + 2] & 0xff) | ((data[i + 3] & 0xff) << 8)
                        | ((data[i + 4] & 0xff) << 16) | ((data[i + 5] & 0xff) << 24);
                // Whole minutes only. For example, 3725 seconds gives 62 minutes, and startTime
                // becomes the base plus 3,720,000 ms, which is 01:02:00 GMT on the base day.
                long delMinute = recordTime / 60;
                // 此刻距离2014年初delMinute分钟
                SimpleDateFormat base = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat tran = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Only the parser uses GMT; tran formats in the device's default time zone.
                base.setTimeZone(TimeZone.getTimeZone("GMT"));

                long baseTime = 0;
                long startTime = 0;
                try {
                    baseTime = base.parse(mBaseTime).getTime();
                    startTime = baseTime + (60000 * delMinute);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                String startTimeStr = tran.format(new Date(startTime));

                LabelData labelData = getLabelData(startTimeStr);
                if (labelData == null) {
                    startTime = baseTime + (1000 * recordTime);
                    startTimeStr = tran.format(new Date(startTime));
                    LogUtil.e(TAG, "label null then time " + startTimeStr);
                    labelData = getLabelData(startTimeStr);
                }
                // Each segment gets one row. isValid tells the next header, and the final step
                // after the loop, that this row still needs its length.
                if (labelData != null) {
                    isValid = true;
                    metes[metesSize][0] = labelData.getMode();
                    metes[metesSize][1] = labelData.getLabelId();
                    metes[metesSize][2] = i;
                    metesSize++;
                } else {
                    isValid = false;
                    LogUtil.e(TAG, "save heart rates invalid");
                }

                // skip the rest of the 6-byte record header
                i += 5;
            }
        }

        // The last segment runs to the end of the data. For 50 bytes with a final header at offset
        // 30, its length is 20.
        if (isValid) {
            metes[metesSize - 1][3] = data.length - metes[metesSize - 1][2];
        }



        // The merged file is written to the temp path and moved onto heartRateFilePath only after
        // the write completes.
        File currFile = new File(heartRateFilePath);
        File newFile = new File(tempFilePath);

        FileInputStream fis = null;
        FileOutputStream fos = null;

        int lastNum = 0;
        int currNum = metesSize;

        try {
            fos = new FileOutputStream(newFile);

            if (!currFile.exists()) {
                // The segment count is stored as two bytes, least significant first.
                byte[] temp = new byte[2];

                temp[0] = (byte) currNum;
                temp[1] = (byte) (currNum >> 8);
                fos.write(temp);
                // Each entry is 21 bytes: a 4-byte label id (least significant byte first), 12
                // zero bytes, 1 mode byte and a 4-byte segment length.
                temp = new byte[currNum * 21];
                int pi = 0;
                for (int i = 0; i < currNum; i++) {
                    int mode = metes[i][0];
                    int label = metes[i][1];
                    int meteLen = metes[i][3];

                    for (int j = 0; j < 4; j++) {
                        temp[pi++] = (byte) (label >> (8 * j));
                    }
                    for (int j = 0; j < 12; j++) {
                        temp[pi++] = 0x00;
                    }
                    temp[pi++] = (byte) mode;
                    temp[pi++] = (byte) meteLen;
                    temp[pi++] = (byte) (meteLen >> 8);
                    temp[pi++] = (byte) (meteLen >> 16);
                    temp[pi++] = (byte) (meteLen >> 24);
                }
                fos.write(temp);
            } else {
                fis = new FileInputStream(currFile);
                byte[] temp = new byte[2];
                if (fis.read(temp, 0, 2) == 2) {
                    // The old count is read from the existing file's first two bytes; a shorter
                    // file leaves it at 0.
                    lastNum = (temp[1] & 0xff) << 8 | temp[0] & 0xff;
                }
                if (lastNum > 0) {
                    currNum += lastNum;
                }
                // For example, 2 old entries plus 2 new segments are written as count 4, followed
                // by 4 × 21 = 84 entry bytes.
                temp[0] = (byte) currNum;
                temp[1] = (byte) (currNum >> 8);
                fos.write(temp);
                // Copies the old entries as a block; if fewer bytes than expected can be read,
                // nothing is copied.
                temp = new byte[lastNum * 21];
                if (fis.read(temp, 0, temp.length) == temp.length) {
                    fos.write(temp);
                }
                temp = new byte[metesSize * 21];
                int pi = 0;
                for (int i = 0; i < metesSize; i++) {
                    int mode = metes[i][0];
                    int label = metes[i][1];
                    int meteLen = metes[i][3];

                    for (int j = 0; j < 4; j++) {
                        temp[pi++] = (byte) (label >> (8 * j));
                    }
                    for (int j = 0; j < 12; j++) {
                        temp[pi++] = 0x00;
                    }
                    temp[pi++] = (byte) mode;
                    temp[pi++] = (byte) meteLen;
                    temp[pi++] = (byte) (meteLen >> 8);
                    temp[pi++] = (byte) (meteLen >> 16);
                    temp[pi++] = (byte) (meteLen >> 24);
                }
                fos.write(temp);

                // The old segment data follows the old entries and is copied after all the new
                // entries.
                temp = new byte[4096];
                int len;
                while ((len = fis.read(temp, 0, temp.length)) > 0) {
                    fos.write(temp, 0, len);
                }
            }
            // New segment bytes go last, so the data keeps the same order as the entries.
            for (int i = 0; i < metesSize; i++) {
                fos.write(data, metes[i][2], metes[i][3]);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            // On a write error only the temp file is deleted here, and the pending heart-rate file
            // stays in place.
            e.printStackTrace();
            FileUtils.deleteFile(tempFilePath);
            return null;
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }

                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                FileUtils.deleteFile(tempFilePath);
                return null;
            }
        }

        // Swaps the merged temp file in under the heart-rate path.
        FileUtils.deleteFile(heartRateFilePath);
        FileUtils.moveFile(tempFilePath, heartRateFilePath);
        return new File(heartRateFilePath);
    }

    /**
     * Reads the stored user bean on every call, so the paths follow whichever user is saved at
     * that moment.
     */
    private String getUserId() {
        UserBean userBean = (UserBean)SPrefUtil.getObject("SP_USER_BEAN");

        return (userBean != null)?userBean.getUserId():"";
    }

    /**
     * Returns null when no user bean is stored.
     */
    private String getAccessToken() {
        UserBean userBean = (UserBean)SPrefUtil.getObject("SP_USER_BEAN");
        return (userBean != null)?userBean.getAccessToken():null;
    }

    /**
     * Writes sleep data into the external storage directory without uploading it. The sleep and
     * temp path fields keep pointing there until the next sleep or blood upload resets them.
     */
    @Override
    public void testSaveSleepData(byte[] data) {
        LogUtil.d(TAG, "测试保存睡眠数据");

        sleepFilePath = Environment.getExternalStorageDirectory() + "/"+ getUserId() + SLEEP_FILE_SUFFIX;
        tempFilePath = Environment.getExternalStorageDirectory() + "/"+ getUserId() + TEMP_FILE_SUFFIX;
        if(data != null){
            saveSleep(data);
        } else {
            LogUtil.d(TAG, "testSaveSleepData data is null");
        }
    }

    /**
     * Writes blood data into the external storage directory without uploading it. The blood and
     * temp path fields keep pointing there until uploadBlood, or another upload entry point, sets
     * them again.
     */
    @Override
    public void testSaveBloodData(byte[] data) {
        LogUtil.d(TAG, "测试保存血压数据");

        bloodFilePath = Environment.getExternalStorageDirectory() + "/"+ getUserId() + BLOOD_FILE_SUFFIX;
        tempFilePath = Environment.getExternalStorageDirectory() + "/"+ getUserId() + TEMP_FILE_SUFFIX;

        if(data != null){
            saveBlood(data);
        } else {
            LogUtil.d(TAG, "testSaveBloodData data is null");
        }
    }
}
