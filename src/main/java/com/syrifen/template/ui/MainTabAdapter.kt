/*
 * Builds tab title views for a MagicIndicator navigator from parallel arrays on MainActivity. Each
 * view is a centered TextView whose top drawable swaps between the selected and normal icon at its
 * index, and a tap jumps the ViewPager2 to that index without smooth scrolling. getCount reads
 * only mTitleList, so both icon arrays need as many entries.
 */
package com.syrifen.template.ui

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.syrifen.template.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.*

class MainTabAdapter(private val activity: MainActivity) : CommonNavigatorAdapter() {
    override fun getCount() = activity.mTitleList.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = object : TextView(context), IPagerTitleView {
            override fun onSelected(index: Int) = setIcon(activity.mTabSelect[index])

            override fun onDeselected(index: Int) = setIcon(activity.mTabNormal[index])

            fun setIcon(icon: Int) = setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        }
        titleView.gravity = Gravity.CENTER
        titleView.setText(activity.mTitleList[index])
        titleView.setOnClickListener {
            activity.findViewById<ViewPager2>(R.id.mViewPager2).setCurrentItem(index, false)
        }
        return titleView
    }
}
