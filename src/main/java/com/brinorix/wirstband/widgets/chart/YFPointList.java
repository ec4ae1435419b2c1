/*
 * Collects chart points in two independent lists, a main series and a background series, appending
 * in call order and allowing duplicates. Getters return the live lists and setters swap in a
 * caller's list, so later additions and clear() act on whichever list is currently held.
 */
package com.brinorix.wirstband.widgets.chart;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class YFPointList{
    private List<PointF> pointFs = new ArrayList<>();
    private List<PointF> listBgPoint=new ArrayList<>();

    protected void clear() {
        pointFs.clear();
        listBgPoint.clear();
    }

    public List<PointF> getPoints() {
        return pointFs;
    }

    public void addPoint(PointF point) {
        pointFs.add(point);
    }

    public void addPoints(PointF... points){
        for (PointF point : points){
            pointFs.add(point);
        }
    }

    public void addPoints(Iterable<PointF> points){
        Iterator<PointF> it = points.iterator();
        while (it.hasNext()){
            pointFs.add(it.next());
        }
    }

    public void addBGPoints(Iterable<PointF> points){
        Iterator<PointF> it = points.iterator();
        while (it.hasNext()){
            listBgPoint.add(it.next());
        }
    }

    /**
     * After this call, addPoint and both addPoints overloads append into the caller's list itself.
     */
    public void setPointFs(List<PointF> pointFs) {
        this.pointFs = pointFs;
    }

    public List<PointF> getListBgPoint() {
        return listBgPoint;
    }

    public void setListBgPoint(List<PointF> listBgPoint) {
        this.listBgPoint = listBgPoint;
    }
}
