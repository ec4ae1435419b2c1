// Stand-in for the FlycoTabLayout library (not served for this build). Own code, written from
// this app's callers.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tap on a tab other than the current one, which it now is. */
    void onTabSelect(int position);

    /** A tap on the current tab. */
    void onTabReselect(int position);
}
