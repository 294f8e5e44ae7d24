/*
 * Click handlers for the profile page. Navigation goes through ARouterUtil or direct Intents. The
 * version and cache actions show the loading dialog at once and report after 1500 ms through load
 * and then.
 */
package com.template.user.fragment

import android.content.Intent
import android.net.Uri
import android.view.View

import com.luck.picture.lib.tools.ToastUtils
import com.template.common.ext.*
import com.template.common.utils.ZendeskUtils
import com.template.user.R
import com.template.user.activity.AboutUsActivity
import com.template.user.manager.UserManager
import com.template.user.utils.ARouterUtil

val RightButtonClickListener = View.OnClickListener { ZendeskUtils.toChat(it.context) }

val AboutUsClickListener = View.OnClickListener { it.context.startActivity(Intent(it.context, AboutUsActivity::class.java)) }

val FeedbackClickListener = View.OnClickListener {
    // ACTION_SENDTO with a mailto URI is answered only by mail apps; the address is the email
    // string resource.
    it.context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + it.context.getString(R.string.email))))
}

val NameClickListener = View.OnClickListener {
    // Signed out leads to login, signed in to the editor; the signature row reuses this same
    // object.
    if (UserManager.mUser == null) ARouterUtil.toLoginActivity() else ARouterUtil.toUserInfoActivity(it.context)
}

val SignatureClickListener = NameClickListener

val StarShopClickListener = View.OnClickListener { ARouterUtil.toProductListActivity("商品收藏", UserManager.starProducts) }

val FootprintClickListener = View.OnClickListener { ARouterUtil.toProductListActivity("浏览记录", UserManager.browseProducts) }

class VersionUpdateClickListener(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        load(1500) {
            fragment.showDialogLoading()
        }.then {
            fragment.hideDialogLoading()
            ToastUtils.s(fragment.context, "已是最新版本")
        }
    }
}

class CacheClickListener(private val fragment: MineFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Deleting runs on the click's thread before the wait. listFiles gives null for an
        // unreadable directory, and then nothing is deleted.
        load<Unit>(1500) {
            fragment.showDialogLoading()
            fragment.requireContext().cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        }.then(CacheClearCallback(fragment))
    }
}
