// Stand-in for the banner library's click listener.
package com.youth.banner.listener

interface OnBannerListener {
    fun OnBannerClick(position: Int)
}
