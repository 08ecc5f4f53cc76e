/* Stand-in for SmartRefreshLayout 1.x (not served here): the refresh-layout interface handed to
 * the refresh / load-more listeners, with the calls the screens make. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends a refresh: the content slides back. */
    RefreshLayout finishRefresh();

    /** Ends a load-more: the content slides back. */
    RefreshLayout finishLoadMore();

    /** Ends a load-more and refuses further load-more until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
