// Stand-in for the SmartRefreshLayout library (not served for this build): the pull-to-refresh
// layout as its callers in this app use it. Own code, written from those callers.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A layout that refreshes its content when pulled down: the listener starts the work and
 * finishRefresh ends it.
 */
public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout finishRefresh();
}
