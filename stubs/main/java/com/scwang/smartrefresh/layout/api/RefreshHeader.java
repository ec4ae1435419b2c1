// Stand-in for the SmartRefreshLayout library (not served for this build): the header a
// SmartRefreshLayout shows above its content. Own code, written from this app's callers.
package com.scwang.smartrefresh.layout.api;

/**
 * A child of SmartRefreshLayout shown above the content while it is pulled down. Its height is
 * the distance that starts a refresh.
 */
public interface RefreshHeader {
    /**
     * percent: pulled distance over the header height (1 or more starts a refresh on release).
     */
    void onPulling(float percent);

    void onRefreshing();

    void onFinish();
}
