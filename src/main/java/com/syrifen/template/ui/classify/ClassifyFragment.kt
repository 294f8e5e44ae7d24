/*
 * Builds a vertical tab screen with one ClassifyChildFragment per category and links the tab
 * column to a ViewPager.
 */
package com.syrifen.template.ui.classify

import android.view.View

import androidx.viewpager.widget.ViewPager

import com.syrifen.template.R
import com.syrifen.template.adapter.ClassifyViewPageAdapter
import com.template.common.base.BaseFragment

import q.rorbin.verticaltablayout.VerticalTabLayout

class ClassifyFragment : BaseFragment() {

    companion object {
        fun getInstance(): ClassifyFragment {
            return ClassifyFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_classify
    }

    override fun initView(view: View) {
        // Each string is both a tab label and the type that a child matches in its when branch.
        // Renaming one here needs the same change there.
        val list = listOf("银手饰", "银足饰", "银耳饰", "银颈饰")
        val mFragments = ArrayList<ClassifyChildFragment>()
        for (i in list) {
            mFragments.add(ClassifyChildFragment.getInstance(i))
        }
        // childFragmentManager ties the children to this fragment's lifecycle. list and mFragments
        // are passed side by side and share indices.
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = ClassifyViewPageAdapter(requireContext(), list, mFragments, childFragmentManager)
        requireView().findViewById<VerticalTabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPager))
    }

}
