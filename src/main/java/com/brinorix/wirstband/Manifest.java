/*
 * Holds one permission name string, prefixed by the BuildConfig application id.
 */
package com.brinorix.wirstband;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.yf.smart.joroto.permission.C2D_MESSAGE";
  }
}
