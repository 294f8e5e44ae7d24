// Stand-in for SmartRefreshLayout, on androidx SwipeRefreshLayout.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.scwang.smartrefresh.layout.listener.OnRefreshListener as RefreshListener

class SmartRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {
    fun setOnRefreshListener(listener: RefreshListener) {
        super.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { listener.onRefresh(this) })
    }

    /**
     * Hides the spinner at once, with none of the library's finish delay.
     */
    fun finishRefresh() {
        isRefreshing = false
    }
}
