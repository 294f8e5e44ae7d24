/*
 * A header frame holding a ViewPager2 banner of image URLs that advances one page every 3000 ms
 * while started and wraps after the last page. The Runnable re-posts itself after each step, so
 * the loop ends only when onStop removes it. Banner taps and the status bar colour are reported
 * through listeners.
 */
package com.syrifen.template.widget

import android.content.Context
import android.graphics.*
import android.util.AttributeSet
import android.view.View
import android.widget.*

import androidx.viewpager2.widget.ViewPager2

import com.syrifen.template.R
import com.template.common.adapter.BaseRecyclerAdapter
import com.template.common.utils.image.GlideImageLoader
import com.youth.banner.listener.OnBannerListener

class HomeHeaderLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val banner = ViewPager2(context)
    private var onTipsListener: ((Int) -> Unit)? = null
    private val images = object : BaseRecyclerAdapter<String>(context, R.layout.item_banner) {
        override fun bind(view: View, item: String) = GlideImageLoader.create(view as ImageView).load(item)
    }
    private val turn: Runnable = Runnable {
        // With 5 images on page 4, (4 + 1) % 5 gives page 0; an empty adapter skips the move but
        // keeps the loop running.
        if (images.itemCount > 0) banner.currentItem = (banner.currentItem + 1) % images.itemCount
        onStart()
    }

    init {
        banner.adapter = images
        addView(banner)
    }

    fun setImages(list: List<String>) = images.updateData(list)

    fun setOnBannerListener(listener: OnBannerListener) = images.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
        override fun onItemClick(view: View, position: Int) = listener.OnBannerClick(position)
    })

    fun setOnTipsListener(listener: (Int) -> Unit) {
        onTipsListener = listener
    }

    // Transparent while the header is in view, white once it has scrolled out.
    fun setOnStatusBarColorChanged(listener: (Int) -> Unit) = viewTreeObserver.addOnScrollChangedListener {
        // Runs on every scroll change in the window's view tree, so the listener gets the same
        // colour many times over.
        listener(if (getLocalVisibleRect(Rect())) Color.TRANSPARENT else Color.WHITE)
    }

    fun onStart() = postDelayed(turn, 3000)

    fun onStop() = removeCallbacks(turn)
}
