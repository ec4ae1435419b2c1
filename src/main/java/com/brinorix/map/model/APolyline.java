/*
 * Presents an AMap Polyline through PolylineCompat by forwarding each call to the wrapped polyline
 * and converting point lists with AConverter. Colour, width, z-index, geodesic and visibility pass
 * straight through. Clickability is not forwarded: the getter reports a fixed value and the setter
 * does nothing. Equality and hashing delegate to the wrapped polyline, matching the other wrappers
 * in this package.
 */
package com.brinorix.map.model;

import com.amap.api.maps.model.Polyline;
import com.brinorix.map.PolylineCompat;
import com.brinorix.map.util.AConverter;

import java.util.List;

/**
 * 定义地图上折线对象的类。
 */
public class APolyline implements PolylineCompat {
    /**
     * Package-private rather than private, so other classes in this package can reach the wrapped
     * polyline directly.
     */
    Polyline mPolyline;

    public APolyline(Polyline mPolyline) {
        // A null polyline is rejected here, so no later method has to check mPolyline.
        if (mPolyline == null) {
            throw new IllegalArgumentException("Polyline should not be null");
        }
        this.mPolyline = mPolyline;
    }

    /**
     * 判断是否与某对象相等。
     *
     * @param other Object 与之比较的对象。
     */
    @Override
    public boolean equals(Object other) {
        // Equal only to another APolyline whose wrapped polylines are equal; a null argument
        // yields false.
        boolean equal = false;
        if (other != null) {
            if (other == this) {
                equal = true;
            } else if (other instanceof APolyline) {
                APolyline polyline = (APolyline) other;
                equal = mPolyline.equals(polyline.mPolyline);
            }
        }
        return equal;
    }

    public int hashCode() {
        // Hashes the wrapped polyline, so wrappers that equals treats as equal also give equal
        // hash codes.
        return mPolyline.hashCode();
    }

    /**
     * 返回折线的颜色。
     */
    public int getColor() {
        return mPolyline.getColor();
    }

    /**
     * 获取折线的ID。
     */
    public String getId() {
        return mPolyline.getId();
    }


    /**
     * 返回由坐标点构成的List。
     */
    @Override
    public List<LatLng> getPoints() {
        // Each call converts the current AMap points through AConverter.fromLatLngS.
        return AConverter.fromLatLngS(mPolyline.getPoints());
    }

    /**
     * 返回折线的宽度
     */
    public float getWidth() {
        return mPolyline.getWidth();
    }

    /**
     * 返回当前的zIndex值。
     */
    public float getZIndex() {
        return mPolyline.getZIndex();
    }

    /**
     * 返回当前折线是否可点击，始终为true。
     */
    public boolean isClickable() {
        return true;
    }

    /**
     * 返回当前折线是否可画成大地曲线。
     */
    public boolean isGeodesic() {
        return mPolyline.isGeodesic();
    }

    /**
     * 返回当前折线是否可见。
     */
    public boolean isVisible() {
        return mPolyline.isVisible();
    }

    /**
     * 从地图上删除当前折线。
     */
    public void remove() {
        mPolyline.remove();
    }

    /**
     * 不支持，调用无效果。
     */
    public void setClickable(boolean clickable) {

    }

    /**
     * 设置当前折线的颜色。
     *
     * @param color int 当前折线的颜色。
     */
    public void setColor(int color) {
        mPolyline.setColor(color);
    }

    /**
     * 设置当前折线是否画成大地曲线。
     *
     * @param geodesic boolean 折线是大地曲线则为true,否则为false。
     */
    public void setGeodesic(boolean geodesic) {
        mPolyline.setGeodesic(geodesic);
    }

    /**
     * 用来批量设置组成折线的的顶点。该方法会将以前的坐标点全部替换为当前的坐标点。
     *
     * @param latlngs List 定义了多个表示经纬度的坐标点。
     * @see LatLng
     */
    public void setPoints(List<LatLng> latlngs) {
        // The new list is converted as a whole and handed over in one setPoints call.
        mPolyline.setPoints(AConverter.convertLatLngS(latlngs));
    }

    @Override
    public void addPoints(List<LatLng> latlngs) {
        // Appends by reading the current points, adding the converted new ones after them and
        // writing the combined list back. For example, three stored points plus two new ones give
        // five, in that order.
        List<com.amap.api.maps.model.LatLng> old = mPolyline.getPoints();
        old.addAll(AConverter.convertLatLngS(latlngs));
        // setPoints is called with the combined list, so the polyline holds it whether or not
        // getPoints returned its internal list.
        mPolyline.setPoints(old);
    }

    /**
     * 设置当前折线是否可见。
     *
     * @param visible boolean 可见则为true，否则为false。
     */
    public void setVisible(boolean visible) {
        mPolyline.setVisible(visible);
    }

    /**
     * 设置折线的宽度。
     *
     * @param width float
     */
    public void setWidth(float width) {
        mPolyline.setWidth(width);
    }

    /**
     * 设置zIndex。
     *
     * @param zIndex float
     */
    public void setZIndex(float zIndex) {
        mPolyline.setZIndex(zIndex);
    }
}
