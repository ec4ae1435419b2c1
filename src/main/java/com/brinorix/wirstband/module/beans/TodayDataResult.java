/*
 * Holds a list of DailyData entries through a getter and setter; the list stays null until it is
 * set.
 */
package com.brinorix.wirstband.module.beans;

import com.brinorix.wirstband.persistence.database.dto.DailyData;

import java.util.List;

/**
 * Description: 保存今天一天的数据
 */
public class TodayDataResult {

    private List<DailyData> labels;

    public List<DailyData> getLabels() {
        return labels;
    }

    public void setLabels(List<DailyData> labels) {
        this.labels = labels;
    }
}
