/*
 * Product screens linked by Intents: a detail page that records each visit and toggles a star, a
 * category page with one ProductChildFragment per tab title, a list page fed from an extra, and a
 * host that builds a fragment from a route path. Products travel as Serializable extras, and the
 * starred and browsed state lives in UserManager.
 */
package com.syrifen.template.ui.product

import android.os.Bundle
import android.view.View
import android.widget.*

import androidx.viewpager.widget.ViewPager

import com.syrifen.template.R
import com.syrifen.template.adapter.*
import com.template.common.base.*
import com.template.common.data.net.Product
import com.template.common.net.RetrofitManager
import com.template.user.manager.UserManager
import com.template.user.utils.ARouterUtil

import q.rorbin.verticaltablayout.VerticalTabLayout

class ProductDetailActivity : BaseActivity() {
    /**
     * Read on first use in initView; a missing extra, or one of another type, throws there.
     */
    private val product by lazy { intent.getSerializableExtra("product") as Product }

    override fun getLayoutId() = R.layout.activity_product_detail

    override fun initView() {
        // Recording the visit first moves this product to the front of the browse history, so
        // reopening it never adds a duplicate.
        UserManager.browse(product)
        // Reuses the row binder on the llProduct layout, which must contain the ivPicture, tvTitle
        // and tvPrice ids that bind looks up.
        ProductAdapter(this, 0).bind(findViewById<View>(R.id.llProduct), product)
        findViewById<TextView>(R.id.tvVolume).text = "月销 ${product.volume}"
        // Membership uses data-class equality over all four fields, so an equal product from a new
        // fetch also shows as starred.
        showStar(product in UserManager.starProducts)
        findViewById<Button>(R.id.btnStar).setOnClickListener { showStar(UserManager.star(product)) }
    }

    private fun showStar(starred: Boolean) {
        findViewById<Button>(R.id.btnStar).text = if (starred) "已收藏" else "收藏"
    }
}

class ProductActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_product

    override fun initView() {
        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra("title")
        // Each tab title is also the key its fragment queries; !! makes a missing extra throw.
        val tabTitles = intent.getStringArrayListExtra("tabTitles")!!
        findViewById<ViewPager>(R.id.viewPager).adapter =
            ClassifyViewPageAdapter(this, tabTitles, tabTitles.map { ProductChildFragment.getInstance(it) }, supportFragmentManager)
        findViewById<VerticalTabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
    }
}

// Route "/app/ProductChildFragment": the API's products for its key.
class ProductChildFragment : BaseFragment() {
    companion object {
        fun getInstance(key: String) = ProductChildFragment().apply { arguments = Bundle().apply { putString("key", key) } }
    }

    private val adapter by lazy { ProductAdapter(requireContext(), 0) }

    override fun getLayoutId() = R.layout.fragment_list

    override fun initView(view: View) {
        adapter.showIn(view.findViewById(R.id.recyclerView), ARouterUtil::toProductDetailActivity)
    }

    override fun loadData() {
        // Each resume fetches page 1 with up to 20 items for the key, sorted "new", and replaces
        // the rows.
        RetrofitManager.loadProductList(1, 20, requireArguments().getString("key")!!, "new") { adapter.updateData(it) }
    }
}

class ProductListActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_product_list

    override fun initView() {
        findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra("title")
        ProductAdapter(this, 0).showIn(findViewById(R.id.recyclerView), ARouterUtil::toProductDetailActivity)
            .updateData(intent.getSerializableExtra("products") as List<Product>)
    }
}

class ContainerActivity : BaseActivity() {
    /**
     * Only this path is known; getValue throws NoSuchElementException for any other.
     */
    private val routes = mapOf("/app/ProductChildFragment" to ProductChildFragment.Companion::getInstance)

    override fun getLayoutId() = R.layout.activity_container

    override fun initView() {
        val fragment = routes.getValue(intent.getStringExtra("path")!!)(intent.getStringExtra("arg")!!)
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, fragment).commit()
    }
}
