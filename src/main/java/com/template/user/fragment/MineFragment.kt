/*
 * Profile tab that shows the current user, or guest placeholders when UserManager.mUser is null,
 * and sends each menu row to its screen or action. loadData refreshes the header through
 * updateUser, and setListener attaches the click handlers. Both use requireView(), so they must
 * run only after the fragment's view exists. Several taps read mUser when they happen, so logging
 * in or out changes what the same row does.
 */
package com.template.user.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.template.common.base.BaseFragment
import com.template.common.utils.ZendeskUtils
import com.template.common.utils.image.GlideImageLoader
import com.template.user.R
import com.template.user.activity.WebActivity
import com.template.user.manager.UserManager
import com.template.user.utils.ARouterUtil
import com.template.user.utils.PrivacyUtils
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class MineFragment : BaseFragment() {
    /**
     * Nothing is built here; the header is filled later by updateUser.
     */
    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
    }

    override fun getLayoutId() = R.layout.fragment_mine

    override fun loadData() {
        updateUser()
    }

    @SuppressLint("SetTextI18n")
    private fun updateUser() {
        // In the guest state the avatar is reset and the labels show login/register and a welcome
        // line. The edit-info row is hidden, so stale user data is never left on screen.
        if (UserManager.mUser == null) {
            requireView().findViewById<ImageView>(R.id.ivAvatar).setImageResource(R.drawable.ic_avatar_default)
            requireView().findViewById<TextView>(R.id.tvName).text = "登录/注册"
            requireView().findViewById<TextView>(R.id.tvSignature).text = "欢迎使用《易美白银》"
            requireView().findViewById<TextView>(R.id.tvInfo).visibility = View.GONE
        } else {
            // A null icon is replaced with an empty string before it is passed to the circular
            // loader. Each !! rereads the shared mUser field, which was checked as non-null just
            // above.
            requireView().findViewById<ImageView>(R.id.ivAvatar).let { GlideImageLoader.create(it).loadCirclePortrait(UserManager.mUser!!.icon ?: "") }
            requireView().findViewById<TextView>(R.id.tvName).text = UserManager.mUser!!.userName
            requireView().findViewById<TextView>(R.id.tvSignature).text = UserManager.mUser!!.signature
            requireView().findViewById<TextView>(R.id.tvInfo).visibility = View.VISIBLE
        }
    }

    override fun setListener() {
        // Only the version-update and cache handlers receive this fragment. The other handlers are
        // shared objects with no reference to it.
        requireView().findViewById<CommonTitleBar>(R.id.titleBar).rightImageButton.setOnClickListener(RightButtonClickListener)

        // 版本更新
        requireView().findViewById<TextView>(R.id.tvVersionUpdate).setOnClickListener(VersionUpdateClickListener(this))
        // 关于我们
        requireView().findViewById<TextView>(R.id.tvAboutUs).setOnClickListener(AboutUsClickListener)
        // 意见反馈
        requireView().findViewById<TextView>(R.id.tvFeedback).setOnClickListener(FeedbackClickListener)
        requireView().findViewById<TextView>(R.id.tvName).setOnClickListener(NameClickListener)
        requireView().findViewById<TextView>(R.id.tvSignature).setOnClickListener(SignatureClickListener)
        // 编辑用户信息
        requireView().findViewById<TextView>(R.id.tvInfo).setOnClickListener {
            // mUser is checked at tap time, not when the row was last drawn, so a logout without a
            // refresh still routes to login.
            if (UserManager.mUser == null) {
                ARouterUtil.toLoginActivity()
            } else {
                ARouterUtil.toUserInfoActivity(requireContext())
            }
        }
        // 清除缓存
        requireView().findViewById<TextView>(R.id.tvCache).setOnClickListener(CacheClickListener(this))
        // 商品收藏
        requireView().findViewById<TextView>(R.id.tvStarShop).setOnClickListener(StarShopClickListener)
        // 浏览记录
        requireView().findViewById<TextView>(R.id.tvFootprint).setOnClickListener(FootprintClickListener)
        // 在线客服
        this.requireView().findViewById<TextView>(R.id.tvOnlineService).setOnClickListener {
            // Opens the support chat helper with the fragment's context.
            ZendeskUtils.toChat(requireContext())
        }
        // 政策
        this.requireView().findViewById<TextView>(R.id.tvZhengChe).setOnClickListener {
            // WebActivity reads its page from the url extra. Here the policy address is chosen by
            // PrivacyUtils from the context.
            val intent = Intent(requireContext(), WebActivity::class.java)
            intent.putExtra("url", PrivacyUtils.getUrl(requireContext()))
            startActivity(intent)
        }

        // 协议
        this.requireView().findViewById<TextView>(R.id.tvXieyi).setOnClickListener {
            val intent = Intent(requireContext(), WebActivity::class.java)
            // The agreement is a page bundled in the app's assets, so it opens without a network
            // request.
            intent.putExtra("url", "file:///android_asset/user_agreement.html")
            startActivity(intent)
        }
    }

    /**
     * No live-data subscriptions are made, so the header changes only when updateUser runs again.
     */
    override fun initLiveDataBus() {
    }
}
