package com.brinorix.map;

/**
 * A circle on either provider's map, as MapCompat.addCircle returns it.
 */
public interface CircleCompat {
}
