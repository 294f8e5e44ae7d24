/*
 * Wraps one ImageView for Glide loads: either a plain URL load, or a circle-cropped avatar that
 * shows the default avatar drawable while loading and when loading fails.
 */
package com.template.common.utils.image

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.template.user.R

class GlideImageLoader private constructor(private val imageView: ImageView) {
    companion object {
        fun create(imageView: ImageView) = GlideImageLoader(imageView)
    }

    fun load(url: String) {
        Glide.with(imageView).load(url).into(imageView)
    }

    fun loadCirclePortrait(url: String) {
        val avatar = imageView.context.getDrawable(R.drawable.ic_avatar_default)
        Glide.with(imageView).load(url).circleCrop().placeholder(avatar).error(avatar).into(imageView)
    }
}
