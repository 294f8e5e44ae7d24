// Stand-in for SmartRefreshLayout's listener.
package com.scwang.smartrefresh.layout.listener

import com.scwang.smartrefresh.layout.SmartRefreshLayout

fun interface OnRefreshListener {
    /**
     * The library passes its RefreshLayout interface instead.
     */
    fun onRefresh(refreshLayout: SmartRefreshLayout)
}
