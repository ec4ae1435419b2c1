// Stand-in for the FlycoTabLayout library (not served for this build). Own code, written from
// this app's callers.
package com.flyco.tablayout.listener;

/**
 * One tab of a CommonTabLayout: its title and the icons for the selected and unselected state
 * (0 for none).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
