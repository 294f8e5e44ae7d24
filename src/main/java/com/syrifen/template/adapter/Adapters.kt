/*
 * Supplies a pager over parallel title and fragment lists, and a row binder for products. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches onResume, which is where
 * BaseFragment runs loadData, so a tab fetches when it is shown.
 */
package com.syrifen.template.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.fragment.app.*

import com.syrifen.template.R
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.data.net.Product
import com.template.common.utils.image.GlideImageLoader

class ClassifyViewPageAdapter(
    context: Context, private val titles: List<String>, private val fragments: List<Fragment>, fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    /**
     * Indexed in step with fragments: the count comes from fragments, so titles needs at least as
     * many entries.
     */
    override fun getPageTitle(position: Int) = titles[position]
}

class ProductAdapter(context: Context, type: Int) : BaseRecyclerAdapter<Product>(context, R.layout.item_product) {
    override fun bind(view: View, item: Product) {
        GlideImageLoader.create(view.findViewById(R.id.ivPicture)).load(item.pict_url)
        view.findViewById<TextView>(R.id.tvTitle).text = item.title
        view.findViewById<TextView>(R.id.tvPrice).text = "¥" + item.price
    }
}
