// Stand-in for MagicIndicator: shows its navigator and passes the selected page on.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MagicIndicator(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var navigator: CommonNavigator? = null
        set(value) {
            field = value
            addView(value)
        }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }
}
