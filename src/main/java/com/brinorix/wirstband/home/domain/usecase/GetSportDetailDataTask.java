/*
 * Builds the detail data for one workout by downloading up to three files in a fixed chain,
 * parsing each into one SportDataEntity, and reporting it through the use-case callback.
 * executeUseCase checks the user and copies the request into fields, then downloadTrackPoints,
 * downloadHeartRates and downloadMinutes run in order, each starting the next from its download
 * callback. The track file yields track points and per-lap paces. The heart-rate file yields the
 * heart-rate list and time per heart-rate zone. The minutes file yields paces and step
 * frequencies. A failed track or heart-rate download still moves the chain on, but success is
 * reported only after the minutes file is parsed; a missing or failed minutes download reports an
 * error.
 */
package com.brinorix.wirstband.home.domain.usecase;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.brinorix.map.model.LatLng;
import com.brinorix.map.util.SphericalUtil;
import com.brinorix.wirstband.base.BaseTask;
import com.brinorix.wirstband.home.beans.CirclePace;
import com.brinorix.wirstband.home.beans.HeartRateInterval;
import com.brinorix.wirstband.home.beans.SportDataEntity;
import com.brinorix.wirstband.home.data.SportDetailReponsity;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.module.download.IDownloadListener;
import com.brinorix.wirstband.persistence.database.entity.TrackPointEntity;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.widgets.labels.BaseSportLabel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GetSportDetailDataTask extends BaseTask<SportDetailReponsity, GetSportDetailDataTask.RequestValues, GetSportDetailDataTask.ResponseValue> {

    /**
     * Per-run state: executeUseCase sets these, and the download callbacks read them as the chain
     * advances.
     */
    private String heartRateUrl, mapUrl, minutesUrl;
    private List<TrackPointEntity> trackPoints;
    private BaseSportLabel.Mode mLabelMode;
    private SportDataEntity sportDataEntity;
    private int duration, distance;
    private UserBean userBean;
    /**
     * Heart value at each index up to the duration. It stays null unless the heart-rate file
     * header matches the mode, and resolveHeartRateInterval runs only when it is set.
     */
    private int[] validHeart;

    public GetSportDetailDataTask(SportDetailReponsity sportDetailReponsity) {
        super(sportDetailReponsity);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // A missing user or empty user id ends the run before any download starts; the id is later
        // stamped on every track point.
        userBean = getReponsity().getUserBean();
        if (userBean == null || TextUtils.isEmpty(userBean.getUserId())) {
            getUseCaseCallback().onError();
            return;
        }

        // The mode is an ordinal index into BaseSportLabel.Mode, so a value outside that range
        // throws ArrayIndexOutOfBoundsException.
        mLabelMode = BaseSportLabel.Mode.values()[requestValues.getMode()];
        duration = requestValues.getDuration();
        distance = requestValues.getDistance();
        mapUrl = requestValues.getMapUrl();
        minutesUrl = requestValues.getMinutesUrl();
        heartRateUrl = requestValues.getHeartRateUrl();
        // A fresh entity and cleared results keep a reused task from carrying track points or
        // heart values over from an earlier run.
        sportDataEntity = new SportDataEntity();
        trackPoints = null;
        validHeart = null;
        downloadTrackPoints();
    }

    private void downloadTrackPoints() {

        if (!TextUtils.isEmpty(mapUrl)) {
            getReponsity().download(mapUrl, new IDownloadListener() {
                @Override
                public void onDownloading(long totalSize, long fileSize) {
                }

                @Override
                public void onDownloadFinish(File file) {
                    // Parsing must come first because resolveCirclePace reads the trackPoints
                    // field that resolveTrackPointsFile fills. If parsing fails, trackPoints stays
                    // null and no laps are built.
                    resolveTrackPointsFile(file);
                    resolveCirclePace(trackPoints);
                    downloadHeartRates();
                }

                @Override
                public void onDownloadFail() {
                    // Track data is optional, so a failed download skips straight to the
                    // heart-rate step.
                    downloadHeartRates();
                }

                @Override
                public void onDownloadCancle() {
                }
            });
        } else {
            downloadHeartRates();
        }
    }

    private void downloadHeartRates() {

        if (!TextUtils.isEmpty(heartRateUrl)) {
            getReponsity().download(heartRateUrl, new IDownloadListener() {
                @Override
                public void onDownloading(long totalSize, long fileSize) {
                }

                @Override
                public void onDownloadFinish(File file) {
                    resolveHeartRate(file);
                    // validHeart is set only when the file header matched the current mode. Zone
                    // times are computed only for such files.
                    if (validHeart != null) {
                        resolveHeartRateInterval();
                    }
                    downloadMinutes();
                }

                @Override
                public void onDownloadFail() {
                    downloadMinutes();
                }

                @Override
                public void onDownloadCancle() {
                }
            });
        } else {
            downloadMinutes();
        }
    }

    private void downloadMinutes() {

        if (!TextUtils.isEmpty(minutesUrl)) {
            getReponsity().download(minutesUrl, new IDownloadListener() {
                @Override
                public void onDownloading(long totalSize, long fileSize) {
                }

                // This is the only path that reports success, so the result always includes the
                // minutes data and whatever the earlier steps managed to parse.
                @Override
                public void onDownloadFinish(File file) {
                    resolvePacesAndStep(file);
                    responseValue(sportDataEntity);
                }

                @Override
                public void onDownloadFail() {
                    getUseCaseCallback().onError();
                }

                @Override
                public void onDownloadCancle() {

                }
            });
        } else {
            // Without a minutes URL the whole request fails, even if track and heart data were
            // available.
            getUseCaseCallback().onError();
        }
    }

    private void resolveTrackPointsFile(File file) {

        try {
            FileInputStream inputStream = new FileInputStream(file);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            // The buffer is sized from available() on a freshly opened local file and read in one
            // call, so the whole file is read as one string in the platform default charset.
            byte[] buffer = new byte[bufferedInputStream.available()];
            bufferedInputStream.read(buffer);
            bufferedInputStream.close();
            inputStream.close();
            String content = new String(buffer);
            Gson gson = new Gson();
            List<LocusBean> locusBeans = gson.fromJson(content, new TypeToken<List<LocusBean>>() {
            }.getType());

            if (locusBeans != null) {
                trackPoints = new ArrayList<>();

                for (LocusBean bean : locusBeans) {
                    TrackPointEntity trackPoint = new TrackPointEntity();
                    trackPoint.setUserId(userBean.getUserId());
                    // The bean's angel value is stored as the point's accuracy.
                    trackPoint.setAccuracy(bean.getAngel());
                    trackPoint.setAltitude(bean.getAltitude());
                    trackPoint.setDistance(bean.getDistance());
                    trackPoint.setLatitude(bean.getLatitude());
                    trackPoint.setLongtitude(bean.getLongitude());
                    trackPoint.setSpeed(bean.getSpeed());
                    // Seconds from the file become milliseconds, so resolveCirclePace works with
                    // millisecond timestamps.
                    trackPoint.setTimestamp(bean.getSeconds() * 1000);
                    trackPoints.add(trackPoint);
                }
                sportDataEntity.setTrackPoints(trackPoints);
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the route into laps of getCircleDistance() by adding up the distance between
     * consecutive points, and records each lap's elapsed milliseconds. Example in a non-ride mode
     * (1000) with the first point at t=0: if the running total first reaches 1000 at a point with
     * t=300000, one lap is added with paceSpeed 300000 and distance 1000, and the next lap is
     * timed from 300000.
     */
    private void resolveCirclePace(List<TrackPointEntity> trackPointList) {
        if (trackPointList != null && !trackPointList.isEmpty()) {
            List<CirclePace> circlePaces = new ArrayList<>();
            TrackPointEntity trackPoint = trackPointList.get(0);
            LatLng preLatLng = new LatLng(trackPoint.getLatitude(), trackPoint.getLongtitude());
            long preTimestamp = trackPoint.getTimestamp();
            int circleCount = 0;
            float totalDistance = 0, circleDistance = (float) getCircleDistance();
            int lastPaceSpeed = 0;
            for (int i = 1; i < trackPointList.size(); i++) {
                TrackPointEntity point = trackPointList.get(i);
                LatLng curLatLng = new LatLng(point.getLatitude(), point.getLongtitude());
                totalDistance += SphericalUtil.computeDistanceBetween(preLatLng, curLatLng);
                preLatLng = curLatLng;
                // A point is checked against only the next boundary, so one long jump that passes
                // two boundaries closes a single lap per point.
                if (totalDistance >= (circleCount + 1) * circleDistance) {
                    ++circleCount;
                    CirclePace circlePace = new CirclePace();
                    lastPaceSpeed = (int) (point.getTimestamp() - preTimestamp);
                    circlePace.setPaceSpeed(lastPaceSpeed);
                    circlePace.setDistance(circleCount * circleDistance);
                    preTimestamp = point.getTimestamp();
                    circlePaces.add(circlePace);
                } else {
                    if (i == trackPointList.size() - 1) {
                        // last, incomplete circle
                        CirclePace circlePace = new CirclePace();
                        // The leftover lap is the requested duration in milliseconds minus the
                        // time of the last full lap. Example: duration 500 s, with the last lap
                        // ending 300000 ms after the first point, gives 200000. Its distance is
                        // the request's total distance, not a lap multiple.
                        circlePace.setPaceSpeed((int) (duration * 1000 - (preTimestamp - trackPointList.get(0).getTimestamp())));
                        circlePace.setDistance((int) (distance));
                        circlePaces.add(circlePace);
                    }
                }
            }

            int maxPaceSpeed = 0;
            for (CirclePace circlePace : circlePaces) {
                if (circlePace.getPaceSpeed() > maxPaceSpeed) {
                    maxPaceSpeed = circlePace.getPaceSpeed();
                }
            }

            for (CirclePace circlePace : circlePaces) {

                // Percent is relative to the slowest lap, using integer division: paces 300000 and
                // 200000 give 100 and 66. If every pace is 0, the percent is set to 0, which
                // avoids dividing by zero.
                circlePace.setPercent(maxPaceSpeed == 0 ? 0 : (circlePace.getPaceSpeed() * 100 / maxPaceSpeed));
            }

            sportDataEntity.setCirclePaces(circlePaces);
        }
    }

    /**
     * Reads a binary heart file of one byte per value. A header that does not match the mode
     * leaves validHeart null and sets no heart rates.
     */
    private void resolveHeartRate(File file) {
        try {
            FileInputStream inputStream = new FileInputStream(file);

            // file starts with a 2-byte type id and a 4-byte date
            byte[] type = new byte[2];
            byte[] date = new byte[4];

            inputStream.read(type);

            // The two type bytes are read big-endian, so bytes 0xEB, 0x81 give 0xEB81, and that is
            // compared with the value expected for the current mode.
            int label = ((type[0] & 0xff) << 8) | (type[1] & 0xff);
            int labelValue = mLabelMode == BaseSportLabel.Mode.RIDE_TRAIN ? 0xEB81 : 0xEB80;
            if (label != labelValue) {
                inputStream.close();
            } else {

                List<Integer> list = new ArrayList<>();
                // The four date bytes are read only to move past them; their value is not used.
                inputStream.read(date);
                int start = 0;
                // One slot per unit of duration, and a negative duration gives an empty array.
                // Values past the end are dropped, and a short file leaves trailing zeros, which
                // resolveHeartRateInterval counts in the lowest zone.
                validHeart = new int[Math.max(duration, 0)];
                byte[] heartBytes = new byte[inputStream.available()];
                inputStream.read(heartBytes);
                inputStream.close();
                int max = 0, total = 0, size = heartBytes.length, index = 0;
                for (int i = start; i < size; i++) {
                    // skip embedded record headers starting with 0xEB
                    if (i < size - 1) {
                        if ((heartBytes[i] & 0xff) == 0xeb && ((heartBytes[i + 1] & 0xff) == 0x80 || (heartBytes[i + 1] & 0xff) == 0x81 || (heartBytes[i + 1] & 0xff) == 0x00 || (heartBytes[i + 1] & 0xff) == 0x01)) {
                            // i lands on the first byte after a six-byte header of the same shape
                            // as the file header (two type bytes plus four date bytes). The byte
                            // right after it is not checked for another header.
                            i += 6;
                        }
                    }
                    if (i >= size) {
                        break;
                    }
                    int heart = heartBytes[i] & 0xff;
                    // Zero bytes are left out of the displayed list, but they still fill a
                    // validHeart slot so index positions stay aligned.
                    if (heartBytes[i] != 0x00) {
                        list.add(heart);
                        total += heart;
                        if (heart > max) {
                            max = heart;
                        }
                    }
                    if (index < validHeart.length) {
                        validHeart[index++] = heart;
                    }
                }
                sportDataEntity.setHeartRates(list);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void resolveHeartRateInterval() {
        int[] values = new int[6];
        // maximum heart rate estimated from the user's age
        double hrm = 208 - 0.7 * (Calendar.getInstance().get(Calendar.YEAR) - Integer.valueOf(userBean.getBirthday()));
        values[0] = (int) (hrm * 0.5);
        values[1] = (int) (hrm * 0.6);
        values[2] = (int) (hrm * 0.7);
        values[3] = (int) (hrm * 0.8);
        values[4] = (int) (hrm * 0.9);
        values[5] = (int) (hrm * 1);
        int anaerobic = 0, fat = 0, cardiopulmonary = 0, muscle = 0, warm = 0;
        for (int heartRate : validHeart) {
            // Each value counts in the highest zone whose lower threshold it exceeds. With the
            // thresholds above, 150 is above 149 but not above 168, so it counts as fat. Values of
            // 112 or below, including zeros, count as warm.
            if (heartRate > values[4]) {
                anaerobic++;
            } else if (heartRate > values[3]) {
                fat++;
            } else if (heartRate > values[2]) {
                cardiopulmonary++;
            } else if (heartRate > values[1]) {
                muscle++;
            } else {
                warm++;
            }
        }
        int total = duration;

        // Each count is a share of the requested duration rather than of the number of samples, so
        // the five percents sum to 100 only when every validHeart slot was counted.
        float anaerobicPercent = 100f * anaerobic / total, farPercent = 100f * fat / total, cardiopulmonaryPercent = 100f * cardiopulmonary / total, musclePercent = 100f * muscle / total, warmPercent = 100f * warm / total;

        HeartRateInterval heartRateInterval = new HeartRateInterval();
        heartRateInterval.setAnaerobicPercent(anaerobicPercent);
        // The time fields are raw sample counts, one per validHeart slot.
        heartRateInterval.setAnaerobicTime(anaerobic);
        heartRateInterval.setCardiopulmonaryPercent(cardiopulmonaryPercent);
        heartRateInterval.setCardiopulmonaryTime(cardiopulmonary);
        heartRateInterval.setFatPercent(farPercent);
        heartRateInterval.setFatTime(fat);
        heartRateInterval.setMusclePercent(musclePercent);
        heartRateInterval.setMuscleTime(muscle);
        heartRateInterval.setWarmPercent(warmPercent);
        heartRateInterval.setWarmTime(warm);

        sportDataEntity.setHeartRateInterval(heartRateInterval);
    }

    private void resolvePacesAndStep(File file) {
        try {
            FileInputStream inputStream = new FileInputStream(file);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            byte[] buffer = new byte[bufferedInputStream.available()];
            bufferedInputStream.read(buffer);
            bufferedInputStream.close();
            inputStream.close();
            String content = new String(buffer);
            Gson gson = new Gson();
            List<StepBean> stepBeans = gson.fromJson(content, new TypeToken<List<StepBean>>() {
            }.getType());

            // An empty or null list leaves paces and step frequencies unset, but the run still
            // reports success.
            if (stepBeans != null && stepBeans.size() > 0) {
                List<Integer> paces = new ArrayList<>();
                List<Integer> steps = new ArrayList<>();
                for (StepBean stepBean : stepBeans) {
                    paces.add(stepBean.getPace());
                    steps.add(stepBean.getStep());
                }
                sportDataEntity.setPaces(paces);
                sportDataEntity.setStepFrequencies(steps);
            }

        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gson fills these fields from the minutes JSON by matching field names. Only pace and step
     * are copied into the result.
     */
    public class StepBean {

        private int calorie, distance, energe, pace, step;
        private long timestamp;

        public int getCalorie() {
            return calorie;
        }

        public void setCalorie(int calorie) {
            this.calorie = calorie;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getEnerge() {
            return energe;
        }

        public void setEnerge(int energe) {
            this.energe = energe;
        }

        public int getPace() {
            return pace;
        }

        public void setPace(int pace) {
            this.pace = pace;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }

    /**
     * Gson fills this from the track JSON by field name, so the field names must match the JSON
     * keys.
     */
    private class LocusBean {

        float altitude, angel, latitude, longitude, speed, distance;
        long seconds;

        public float getAngel() {
            return angel;
        }

        public void setAngel(float angel) {
            this.angel = angel;
        }

        public float getAltitude() {
            return altitude;
        }

        public void setAltitude(float altitude) {
            this.altitude = altitude;
        }

        public float getLatitude() {
            return latitude;
        }

        public void setLatitude(float latitude) {
            this.latitude = latitude;
        }

        public float getLongitude() {
            return longitude;
        }

        public void setLongitude(float longitude) {
            this.longitude = longitude;
        }

        public long getSeconds() {
            return seconds;
        }

        public void setSeconds(long seconds) {
            this.seconds = seconds;
        }

        public float getSpeed() {
            return speed;
        }

        public void setSpeed(float speed) {
            this.speed = speed;
        }

        /**
         * The only setter for distance; it writes the same field that getDistance returns.
         */
        public void setDistanceInMeter(float distanceInMeter) {
            this.distance = distanceInMeter;
        }

        public float getDistance() {
            return this.distance;
        }
    }

    /**
     * Turns each point's speed into a pace: speed / 1000, then its reciprocal. A speed of 2.5
     * gives 0.0025 and then 400. A zero speed gives Integer.MAX_VALUE to avoid division by zero.
     */
    private ArrayList<Float> parsePaceWithLocus(List<TrackPointEntity> trackPoints) {
        ArrayList<Float> locusSpeeds = new ArrayList<>();
        for (int i = 0; i < trackPoints.size(); i++) {
            float speed = trackPoints.get(i).getSpeed() / 1000;
            float pace = speed == 0 ? Integer.MAX_VALUE : (1 / speed);
            locusSpeeds.add(pace);
        }
        return locusSpeeds;
    }

    /**
     * Lap length for resolveCirclePace, in the same units that computeDistanceBetween returns:
     * 5000 in ride mode and 1000 in every other mode.
     */
    private int getCircleDistance() {
        return mLabelMode == BaseSportLabel.Mode.RIDE_TRAIN ? 5000 : 1000;
    }

    private void responseValue(SportDataEntity sportData) {

        ResponseValue responseValue = new ResponseValue();
        responseValue.setSportData(sportData);
        getUseCaseCallback().onSuccess(responseValue);
    }


    /**
     * Inputs for one run. mode is the ordinal of BaseSportLabel.Mode, and an empty or null URL
     * skips that download step.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        private final int labelId, mode, duration, distance;
        private final String mapUrl, minutesUrl, heartRateUrl;

        public RequestValues(@NonNull int labelId, int mode, int duration,
                             int distance, String mapUrl, String minutesUrl,
                             String heartRateUrl) {
            this.labelId = labelId;
            this.mode = mode;
            this.duration = duration;
            this.distance = distance;
            this.mapUrl = mapUrl;
            this.minutesUrl = minutesUrl;
            this.heartRateUrl = heartRateUrl;
        }

        public int getLabelId() {
            return labelId;
        }

        public int getMode() {
            return mode;
        }

        public int getDuration() {
            return duration;
        }

        public int getDistance() {
            return distance;
        }

        public String getMapUrl() {
            return mapUrl;
        }

        public String getMinutesUrl() {
            return minutesUrl;
        }

        public String getHeartRateUrl() {
            return heartRateUrl;
        }
    }

    /**
     * Carries the entity built during the chain. It is created only on the success path.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {
        private SportDataEntity sportData;

        public SportDataEntity getSportData() {
            return sportData;
        }

        public void setSportData(SportDataEntity sportData) {
            this.sportData = sportData;
        }
    }
}
