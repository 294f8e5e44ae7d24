/*
 * Shows a home screen with a header banner and tips, two horizontal product rows and four category
 * shortcuts. initView attaches layout managers, adapters and item clicks to both rows, and
 * setListener wires pull-to-refresh, banner, tips and category taps. loadData sends three
 * product-list requests whose callbacks fill the banner and the two adapters. imageNews is shared
 * between the banner load and the banner click handler, so a click position always maps to the
 * product whose picture is shown at that slot.
 */
package com.syrifen.template.ui.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrifen.template.R
import com.syrifen.template.adapter.ProductAdapter
import com.syrifen.template.widget.HomeHeaderLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.base.BaseFragment
import com.template.common.data.net.Product
import com.template.common.manager.JsonDataManager
import com.template.common.net.News
import com.template.common.net.RetrofitManager
import com.template.user.utils.ARouterUtil
import com.wuhenzhizao.titlebar.widget.CommonTitleBar
import com.youth.banner.listener.OnBannerListener

class HomeFragment : BaseFragment() {
    private var imageNews: MutableList<Product> = arrayListOf()
    private var tipsNews: MutableList<News> = arrayListOf()
    override fun getLayoutId(): Int = R.layout.fragment_home

    /**
     * Lazy because requireContext only works once the fragment is attached. Both adapters start
     * empty and are filled by loadData.
     */
    private val adapterYueXiao: ProductAdapter by lazy { ProductAdapter(requireContext(), 0) }
    private val adapterHaoPing: ProductAdapter by lazy { ProductAdapter(requireContext(), 0) }

    override fun initView(view: View) {
        // The header reports status bar colour changes, and the title bar takes the same colour as
        // its background.
        requireView().findViewById<HomeHeaderLayout>(R.id.hhlHeader)
            .setOnStatusBarColorChanged {
                requireView().findViewById<CommonTitleBar>(R.id.titleBar).setBackgroundColor(it)
            }
        requireView().findViewById<RecyclerView>(R.id.rvHaoPing)
            .layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvHaoPing).adapter = adapterHaoPing
        adapterHaoPing.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The click position indexes the adapter's current data, so it follows whatever
                // the last updateData call supplied.
                ARouterUtil.toProductDetailActivity(adapterHaoPing.datas[position])
            }

        })

        requireView().findViewById<RecyclerView>(R.id.rvYueXiao)
            .layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvYueXiao).adapter = adapterYueXiao
        adapterYueXiao.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                ARouterUtil.toProductDetailActivity(adapterYueXiao.datas[position])
            }

        })
    }

    override fun onStart() {
        super.onStart()
        // Forwards the lifecycle so the header can start and stop its own work with the fragment.
        requireView().findViewById<HomeHeaderLayout>(R.id.hhlHeader).onStart()
    }

    override fun onStop() {
        super.onStop()
        requireView().findViewById<HomeHeaderLayout>(R.id.hhlHeader).onStop()
    }

    override fun loadData() {
        super.loadData()
        //轮播图
        RetrofitManager
            .loadProductList(1, 40, "白银", "new") {
                // Keeps only products with a picture URL, shuffles them and takes at most five.
                // For example, 12 of the 40 results with pictures give 5 random banners, while 3
                // give all 3.
                imageNews = it.filter { it.pict_url.isNotEmpty() }.shuffled().take(5).toMutableList()
                // The nullable view makes a response arriving after the view is gone do nothing
                // instead of throwing.
                view?.findViewById<HomeHeaderLayout>(R.id.hhlHeader)?.setImages(imageNews.map { it.pict_url })
            }
        //月销口碑
        RetrofitManager.loadProductList(1, 20, "白银", "sale_num_desc") {
            // updateData replaces the row's contents, so a refresh does not append duplicates.
            adapterYueXiao.updateData(it)
        }
        //白银好评
        RetrofitManager.loadProductList(1, 20, "白银", "new", null, "1") {
            adapterHaoPing.updateData(it)
        }
    }

    override fun setListener() {
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).rightImageButton.setOnClickListener { }
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(OnRefreshListener {
            // A refresh reruns all three requests, which replaces the banner list and both rows.
            loadData()
            it.finishRefresh()
        })
        requireView().findViewById<HomeHeaderLayout>(R.id.hhlHeader).setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                // The banner position indexes imageNews, which holds the same items in the same
                // order as the images passed to setImages.
                ARouterUtil.toProductDetailActivity(imageNews[position])
            }
        })
        requireView().findViewById<HomeHeaderLayout>(R.id.hhlHeader).setOnTipsListener { position ->
            ARouterUtil.toNewsDetailActivity(tipsNews[position])
        }
        requireView().findViewById<TextView>(R.id.tvShouShi).setOnClickListener {
            // The shortcut's visible label is passed as the title, together with the tab title
            // list for that category.
            ARouterUtil.toProductActivity(requireView().findViewById<TextView>(R.id.tvShouShi).text.toString(),
                JsonDataManager.tabTitles_SS)
        }
        requireView().findViewById<TextView>(R.id.tvZuShi).setOnClickListener {
            ARouterUtil.toProductActivity(requireView().findViewById<TextView>(R.id.tvZuShi).text.toString(),
                JsonDataManager.tabTitles_ZS)
        }
        requireView().findViewById<TextView>(R.id.tvErShi).setOnClickListener {
            ARouterUtil.toProductActivity(requireView().findViewById<TextView>(R.id.tvErShi).text.toString(),
                JsonDataManager.tabTitles_ES)
        }
        requireView().findViewById<TextView>(R.id.tvJingShi).setOnClickListener {
            ARouterUtil.toProductActivity(requireView().findViewById<TextView>(R.id.tvJingShi).text.toString(),
                JsonDataManager.tabTitles_XS)
        }
    }

}
