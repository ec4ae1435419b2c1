package com.brinorix.map;

/**
 * MapView implements this and waits for the load event before telling its listener.
 */
public interface OnMapReadyCallback {
    /**
     * Called when the map is ready to be used.
     *
     * @param map A representation of the map. You use this object to change the map.
     */
    void onReady(MapCompat map);
}
