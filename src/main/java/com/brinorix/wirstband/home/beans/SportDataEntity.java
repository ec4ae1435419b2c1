/*
 * Bundles the series recorded for one sport session: track points, paces, heart rates, step
 * frequencies and per-circle paces, plus a heart rate zone breakdown. It only stores and hands
 * back references, so every list may be null or shared with whoever set it.
 */
package com.brinorix.wirstband.home.beans;

import com.brinorix.wirstband.persistence.database.entity.TrackPointEntity;

import java.util.List;

public class SportDataEntity {
    /**
     * Track points use the persistence entity type directly, so this bean holds database rows
     * rather than copies.
     */
    private List<TrackPointEntity> trackPoints;
    /**
     * Boxed integers: a null element would throw when unboxed into an int.
     */
    private List<Integer> paces;
    private List<Integer> heartRates;
    /**
     * A single zone summary for the whole session, not one per point.
     */
    private HeartRateInterval heartRateInterval;
    private List<Integer> stepFrequencies;
    /**
     * Each CirclePace carries its own pace, cumulative distance and percent.
     */
    private List<CirclePace> circlePaces;

    public List<TrackPointEntity> getTrackPoints() {
        return trackPoints;
    }

    public void setTrackPoints(List<TrackPointEntity> trackPoints) {
        this.trackPoints = trackPoints;
    }

    public List<Integer> getPaces() {
        return paces;
    }

    public void setPaces(List<Integer> paces) {
        this.paces = paces;
    }

    public List<Integer> getHeartRates() {
        return heartRates;
    }

    public void setHeartRates(List<Integer> heartRates) {
        this.heartRates = heartRates;
    }

    public HeartRateInterval getHeartRateInterval() {
        return heartRateInterval;
    }

    public void setHeartRateInterval(HeartRateInterval heartRateInterval) {
        this.heartRateInterval = heartRateInterval;
    }

    public List<Integer> getStepFrequencies() {
        return stepFrequencies;
    }

    public void setStepFrequencies(List<Integer> stepFrequencies) {
        this.stepFrequencies = stepFrequencies;
    }

    public List<CirclePace> getCirclePaces() {
        return circlePaces;
    }

    public void setCirclePaces(List<CirclePace> circlePaces) {
        this.circlePaces = circlePaces;
    }
}
