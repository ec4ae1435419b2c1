package com.brinorix.map.config;

/**
 * Map layer; the converters turn SATELLITE into the provider's satellite type and anything else
 * into its normal map.
 */
public enum MapType {
    NORMAL,
    SATELLITE
}
