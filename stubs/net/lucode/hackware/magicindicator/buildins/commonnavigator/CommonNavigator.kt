// Stand-in for MagicIndicator's CommonNavigator: a row of its adapter's title views.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.LinearLayout

abstract class CommonNavigatorAdapter {
    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView
}

interface IPagerTitleView {
    fun onSelected(index: Int)

    fun onDeselected(index: Int)
}

class CommonNavigator(context: Context) : LinearLayout(context) {
    var isAdjustMode = false

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            // Title views are added once, when the adapter is set, unlike the library, which lays
            // them out when attached.
            for (i in 0 until value!!.getCount()) {
                addView(value.getTitleView(context, i) as View, if (isAdjustMode) LayoutParams(0, -1, 1f) else LayoutParams(-2, -1))
            }
        }

    fun onPageSelected(position: Int) {
        for (i in 0 until childCount) (getChildAt(i) as IPagerTitleView).let { if (i == position) it.onSelected(i) else it.onDeselected(i) }
    }
}
