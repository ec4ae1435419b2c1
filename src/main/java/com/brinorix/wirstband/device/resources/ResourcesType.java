/*
 * Lists the resource kinds that the send flow checks, downloads and sends.
 */
package com.brinorix.wirstband.device.resources;

public enum ResourcesType {
    Font, GBK, Zk, Unicode, Res
}
