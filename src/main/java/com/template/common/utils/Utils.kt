/*
 * Two helpers: one keeps a MagicIndicator on the ViewPager2's selected page, and the other opens
 * ChatActivity.
 */
package com.template.common.utils

import android.content.*

import androidx.viewpager2.widget.ViewPager2

import net.lucode.hackware.magicindicator.MagicIndicator

import zendesk.ChatActivity

object ViewPager2Helper {
    fun bind(magicIndicator: MagicIndicator, viewPager2: ViewPager2) {
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = magicIndicator.onPageSelected(position)
        })
        // The callback reports only later changes, so the current page is pushed once here.
        magicIndicator.onPageSelected(viewPager2.currentItem)
    }
}

object ZendeskUtils {
    fun toChat(context: Context) {
        context.startActivity(Intent(context, ChatActivity::class.java))
    }
}
