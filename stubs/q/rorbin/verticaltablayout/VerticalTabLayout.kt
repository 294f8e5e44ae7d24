// Stand-in for VerticalTabLayout: a tab per page; the selected one white, the others grey.
package q.rorbin.verticaltablayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.*

import androidx.viewpager.widget.ViewPager

class VerticalTabLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    fun setupWithViewPager(viewPager: ViewPager) {
        orientation = VERTICAL
        for (i in 0 until viewPager.adapter!!.count) {
            addView(TextView(context).apply {
                text = viewPager.adapter!!.getPageTitle(i)
                setPadding(24, 36, 24, 36)
                setOnClickListener { viewPager.currentItem = i }
            })
        }
        // Marks the selected tab with fixed background colours; the library draws a configurable
        // indicator instead.
        val select = { position: Int ->
            for (i in 0 until childCount) getChildAt(i).setBackgroundColor(if (i == position) Color.WHITE else Color.LTGRAY)
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        select(viewPager.currentItem)
    }
}
