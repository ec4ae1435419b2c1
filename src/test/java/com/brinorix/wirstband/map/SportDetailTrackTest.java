package com.brinorix.wirstband.map;

import android.os.Looper;

import com.brinorix.map.model.LatLng;
import com.brinorix.map.util.SphericalUtil;
import com.brinorix.wirstband.App;
import com.brinorix.wirstband.AppTestRunner;
import com.brinorix.wirstband.factory.TaskFactory;
import com.brinorix.wirstband.home.beans.CirclePace;
import com.brinorix.wirstband.home.beans.SportDataEntity;
import com.brinorix.wirstband.home.domain.usecase.GetSportDetailDataTask;
import com.brinorix.wirstband.module.beans.UserBean;
import com.brinorix.wirstband.persistence.database.entity.TrackPointEntity;
import com.brinorix.wirstband.persistence.sharedpreferences.SPrefUtil;
import com.brinorix.wirstband.usecase.UseCase;
import com.brinorix.wirstband.usecase.UseCaseHandler;
import com.brinorix.wirstband.widgets.labels.BaseSportLabel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The run-detail data job: the session's track, heart-rate and per-minute files are downloaded and
 * the track becomes track points and laps measured on the sphere.
 */
@RunWith(AppTestRunner.class)
// own sandbox, so the app's singletons are built in this class's run (see WebServiceTest)
@Config(application = App.class, instrumentedPackages = "com.brinorix.wirstband.map.ownsandbox")
public class SportDetailTrackTest {

    /** Degrees of latitude between fixes: about 105.6 m on the meridian. */
    private static final double STEP = 0.00095;

    private MockWebServer files;

    @Before
    public void serveSessionFiles() throws IOException {
        final JsonArray track = new JsonArray();
        for (int i = 0; i < 25; i++) {
            JsonObject fix = new JsonObject();
            fix.addProperty("latitude", 22.5 + i * STEP);
            fix.addProperty("longitude", 113.93);
            fix.addProperty("altitude", 10 + i);
            fix.addProperty("speed", 3.5);
            fix.addProperty("seconds", 30 * i);
            track.add(fix);
        }
        final JsonArray minutes = new JsonArray();
        for (int i = 0; i < 3; i++) {
            JsonObject minute = new JsonObject();
            minute.addProperty("pace", 300 - 10 * i);
            minute.addProperty("step", 160 + i);
            minute.addProperty("timestamp", 60 * i);
            minutes.add(minute);
        }
        // a heart-rate file of a ride: not this run's, so it must be skipped
        final Buffer rideHeart = new Buffer().write(new byte[]{(byte) 0xEB, (byte) 0x81, 1, 2, 3, 4, 100, 110, 120});
        files = new MockWebServer();
        files.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                switch (request.getPath()) {
                    case "/track.json":
                        return new MockResponse().setBody(track.toString());
                    case "/minutes.json":
                        return new MockResponse().setBody(minutes.toString());
                    case "/heart.bin":
                        return new MockResponse().setBody(rideHeart.clone());
                    default:
                        return new MockResponse().setResponseCode(404);
                }
            }
        });
        files.start();
        SPrefUtil.putObject("SP_USER_BEAN", new Gson().fromJson("{\"userId\":\"u7\",\"birthday\":\"1990\"}", UserBean.class));
    }

    @After
    public void stop() throws IOException {
        files.shutdown();
    }

    @Test
    public void aRunTrackBecomesTrackPointsAndLapsMeasuredOnTheSphere() throws Exception {
        int duration = 750;
        GetSportDetailDataTask.ResponseValue response = run(TaskFactory.getGetSportDetailDataTask(),
                new GetSportDetailDataTask.RequestValues(7, BaseSportLabel.Mode.RUN_TRAIN.ordinal(), duration, 2600,
                        files.url("/track.json").toString(), files.url("/minutes.json").toString(),
                        files.url("/heart.bin").toString()));
        assertNotNull(response);
        SportDataEntity data = response.getSportData();

        List<TrackPointEntity> points = data.getTrackPoints();
        assertEquals(25, points.size());
        assertEquals(22.5 + 3 * STEP, points.get(3).getLatitude(), 1e-5);
        assertEquals(90_000, points.get(3).getTimestamp());
        // the laps are cut by great-circle distance: a step along the meridian is R times its angle
        double step = SphericalUtil.computeDistanceBetween(new LatLng(22.5, 113.93), new LatLng(22.5 + STEP, 113.93));
        assertEquals(6371009 * Math.toRadians(STEP), step, 1e-6);

        // 1000 m is passed at fix 10 (300 s), 2000 m at fix 19 (570 s); the rest of the 750 s
        // session is the last, partial lap
        List<CirclePace> laps = data.getCirclePaces();
        assertEquals(3, laps.size());
        assertEquals(300_000, laps.get(0).getPaceSpeed());
        assertEquals(1000f, laps.get(0).getDistance(), 0f);
        assertEquals(270_000, laps.get(1).getPaceSpeed());
        assertEquals(2000f, laps.get(1).getDistance(), 0f);
        assertEquals(180_000, laps.get(2).getPaceSpeed());
        assertEquals(2600f, laps.get(2).getDistance(), 0f);
        assertEquals(Arrays.asList(100, 90, 60), Arrays.asList(laps.get(0).getPercent(), laps.get(1).getPercent(), laps.get(2).getPercent()));

        // the ride's heart-rate file is not read for a run
        assertNull(data.getHeartRates());
        assertNull(data.getHeartRateInterval());
        assertEquals(Arrays.asList(300, 290, 280), data.getPaces());
        assertEquals(Arrays.asList(160, 161, 162), data.getStepFrequencies());
    }

    /** Runs the task as the presenter does; null on onError. */
    private static <Q extends UseCase.RequestValues, R extends UseCase.ResponseValue> R run(UseCase<Q, R> task, Q values)
            throws InterruptedException {
        final Object[] result = new Object[1];
        final int[] answers = new int[1];
        UseCaseHandler.getInstance().execute(task, values, new UseCase.UseCaseCallback<R>() {
            @Override
            public void onSuccess(R response) {
                result[0] = response;
                answers[0]++;
            }

            @Override
            public void onError() {
                answers[0]++;
            }
        });
        for (int i = 0; i < 500 && answers[0] == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // and only one answer
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers[0]);
        @SuppressWarnings("unchecked")
        R response = (R) result[0];
        return response;
    }
}
