/*
 * Plain holder that a PoiSearch implementation fills through the setters and delivers in the list
 * it passes to QueryCallback. Every field stays null until it is set, and no setter checks its
 * value.
 */
package com.brinorix.map.config;

import com.brinorix.map.model.LatLng;

/**
 * One place found by a PoiSearch; the position is WGS-84.
 */
public class PoiItem {
    private String id;
    private String name;
    private String address;
    private LatLng position;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getPosition() {
        return position;
    }
}
