/*
 * Hosts four fragments in a ViewPager2 that the user cannot swipe, with a MagicIndicator tab bar
 * bound to it. Pages change through the tab bar or through an "index" extra on a new intent.
 * initView creates the adapter before it fills mFragmentList. That order works because the adapter
 * reads the list only inside getItemCount and createFragment. The three resource lists run in
 * parallel with the fragment list by index: home, classify, discover, mine.
 */
package com.syrifen.template.ui

import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.syrifen.template.R
import com.syrifen.template.ui.classify.ClassifyFragment
import com.syrifen.template.ui.home.HomeFragment
import com.syrifen.template.ui.news.NewsFragment
import com.template.common.base.BaseActivity
import com.template.common.base.BaseFragment
import com.template.common.utils.ViewPager2Helper
import com.template.user.fragment.MineFragment

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MainActivity : BaseActivity() {

    private lateinit var mFragmentList: ArrayList<BaseFragment>
    private lateinit var mAdapter: FragmentStateAdapter
    // 文字内容
    val mTitleList = listOf(
        R.string.tab_home,
        R.string.tab_classify,
        R.string.tab_discover,
        R.string.tab_mine
    )
    // Normal图片
    val mTabNormal = listOf(
        R.drawable.ic_home_default,
        R.drawable.ic_classify_default,
        R.drawable.ic_discover_default,
        R.drawable.ic_me_default
    )
    // Selected图片
    val mTabSelect = listOf(
        R.drawable.ic_home_selected,
        R.drawable.ic_classify_selected,
        R.drawable.ic_discover_selected,
        R.drawable.ic_me_selected
    )
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView() {

        // mFragmentList is lateinit and is assigned only below, so it must be filled before the
        // pager first asks this adapter for a count. Attaching the adapter after the assignment
        // ensures that.
        mAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return mFragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                // The position is used directly as a list index, so the page order is the list
                // order.
                return mFragmentList[position]
            }
        }
        // Index 0 is home and index 3 is mine, matching the title and icon lists above.
        // NewsFragment starts with an empty list.
        mFragmentList = arrayListOf(
            HomeFragment(),
            ClassifyFragment.getInstance(),
            NewsFragment.getInstance(ArrayList()),
            MineFragment()
        )

        findViewById<ViewPager2>(R.id.mViewPager2).adapter=mAdapter
        //禁止手动滑动ViewPager
        findViewById<ViewPager2>(R.id.mViewPager2).isUserInputEnabled = false

        findViewById<MagicIndicator>(R.id.mMagicIndicator).setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode=true
        // Setting isAdjustMode before the adapter makes the tabs share the bar's width instead of
        // scrolling.
        commonNavigator.adapter = MainTabAdapter(this)
        findViewById<MagicIndicator>(R.id.mMagicIndicator).navigator=commonNavigator
        ViewPager2Helper.bind(findViewById<MagicIndicator>(R.id.mMagicIndicator), findViewById<ViewPager2>(R.id.mViewPager2))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A relaunch that carries an "index" extra switches the page. A null intent or a missing
        // extra falls back to 0, the home tab. For example, index 3 shows MineFragment.
        findViewById<ViewPager2>(R.id.mViewPager2).currentItem = intent?.getIntExtra("index", 0) ?: 0
    }

    override fun initData() {
    }

    override fun initLiveDataBus() {
    }
}
