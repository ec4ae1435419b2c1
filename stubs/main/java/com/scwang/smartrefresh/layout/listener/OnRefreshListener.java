// Stand-in for the SmartRefreshLayout library (not served for this build). Own code, written from
// this app's callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /**
     * Called once a pull passes the header height and is released. The layout
     * stays in the refreshing state until finishRefresh.
     */
    void onRefresh(RefreshLayout refreshlayout);
}
