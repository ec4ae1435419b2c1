/*
 * An empty class that holds no state and defines no members.
 */
package com.brinorix.wirstband.loginregister.data.source.local;

public class LocalForgetPassWordSource {
}
