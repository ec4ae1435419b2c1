/*
 * Turns locally stored heart-rate and blood-pressure rows for one day into display objects,
 * through a single shared instance. Both reads go only to the local source, and each row is
 * converted with its type's build method. The returned list is always newly made, so a null from
 * the source reaches callers as an empty list.
 */
package com.brinorix.wirstband.home.data;

import com.brinorix.wirstband.home.data.source.local.LocalHeartRateSource;
import com.brinorix.wirstband.persistence.database.dto.Blood;
import com.brinorix.wirstband.persistence.database.dto.HeartRate;
import com.brinorix.wirstband.persistence.database.entity.BloodEntity;
import com.brinorix.wirstband.persistence.database.entity.HeartRateEntity;

import java.util.ArrayList;
import java.util.List;

public class HeartRateReponsity {
    /**
     * Set once by create; sources passed to later create calls are ignored.
     */
    private static HeartRateReponsity mInstance;

    private LocalHeartRateSource mLocalHeartRateSource;

    private HeartRateReponsity(LocalHeartRateSource localHeartRateSource) {
        this.mLocalHeartRateSource = localHeartRateSource;
    }

    /**
     * 获取心率数据
     */
    public List<HeartRate> getHeartRates(String date) {
        // The date is passed unchanged; the local source turns it into a prefix match on stored
        // dates.
        List<HeartRateEntity> heartRateEntities = mLocalHeartRateSource.getHeartRates(date);
        List<HeartRate> heartRates = new ArrayList<>();
        // A null from the source is treated like no rows and leaves the list empty.
        if (heartRateEntities != null) {
            for (HeartRateEntity entity:heartRateEntities) {
                HeartRate heartRate = HeartRate.build(entity);
                heartRates.add(heartRate);
            }
        }
        return heartRates;
    }

    /**
     * 获取血压数据
     */
    public List<Blood> getBloods(String date) {
        // Same conversion as getHeartRates, applied to the blood-pressure rows for the given date.
        List<BloodEntity> bloodEntities = mLocalHeartRateSource.getBloods(date);
        List<Blood> bloods = new ArrayList<>();
        if (bloodEntities != null) {
            for (BloodEntity entity:bloodEntities) {
                Blood blood = Blood.build(entity);
                bloods.add(blood);
            }
        }
        return bloods;
    }

    /**
     * Double-checked lazy creation: only the first call's source is kept, and the synchronized
     * inner check keeps concurrent first calls from building two instances.
     */
    public static HeartRateReponsity create(LocalHeartRateSource localHeartRateSource) {
        if (mInstance == null) {
            synchronized (HeartRateReponsity.class) {
                if (mInstance == null) {
                    mInstance = new HeartRateReponsity(localHeartRateSource);
                }
            }
        }

        return mInstance;
    }
}
