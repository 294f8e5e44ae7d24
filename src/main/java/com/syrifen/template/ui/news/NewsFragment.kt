/*
 * Lists news as plain text rows and opens a tapped item through ARouterUtil.toNewsDetailActivity;
 * loadData runs on every resume.
 */
package com.syrifen.template.ui.news

import android.view.View
import android.widget.TextView

import com.syrifen.template.R
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseFragment
import com.template.common.net.*
import com.template.user.utils.ARouterUtil

// The news it is given, or the API's news when it is given none.
class NewsFragment : BaseFragment() {
    companion object {
        /**
         * The list is set on the instance rather than in arguments, so a fragment the system
         * recreates comes back empty and fetches instead.
         */
        fun getInstance(list: ArrayList<News>) = NewsFragment().apply { this.list = list }
    }

    private var list = ArrayList<News>()

    private val adapter by lazy {
        object : BaseRecyclerAdapter<News>(requireContext(), android.R.layout.simple_list_item_1) {
            override fun bind(view: View, item: News) {
                (view as TextView).text = item.title
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_list

    override fun initView(view: View) {
        adapter.showIn(view.findViewById(R.id.recyclerView), ARouterUtil::toNewsDetailActivity)
    }

    override fun loadData() {
        // Fetched items are appended to this same list, so later resumes show them again without a
        // request.
        if (list.isNotEmpty()) return adapter.updateData(list)
        RetrofitManager.loadNewsList(1, 20) {
            list.addAll(it)
            adapter.updateData(list)
        }
    }
}
