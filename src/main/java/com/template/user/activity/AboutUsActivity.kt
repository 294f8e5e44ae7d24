package com.template.user.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.FrameLayout
import android.widget.TextView

import com.luck.picture.lib.tools.ToastUtils
import com.template.common.base.BaseActivity
import com.template.common.ext.load
import com.template.common.ext.then
import com.template.user.R
import com.template.user.utils.ARouterUtil
import com.wuhenzhizao.titlebar.widget.CommonTitleBar

class AboutUsActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_about_us

    override fun initView() {
        // The year is a fixed prefix, and the app name comes from the app_name string resource.
        findViewById<TextView>(R.id.tvCopyright).text = String.format("©2021 %s", getString(R.string.app_name))
        findViewById<TextView>(R.id.tvVersionName).text = ARouterUtil.newInteract().getVersionName()
    }

    override fun setListener() {
        findViewById<CommonTitleBar>(R.id.titleBar).leftImageButton.setOnClickListener {
            finish()
        }
        findViewById<FrameLayout>(R.id.llEmail).setOnClickListener {
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever text the layout currently shows in tvEmail, with the label email,
            // then toasts that it was copied to the clipboard.
            val clipData = ClipData.newPlainText("email", findViewById<TextView>(R.id.tvEmail).text.toString())
            clipboard.setPrimaryClip(clipData)
            ToastUtils.s(this, "复制到粘贴板")
        }

        findViewById<TextView>(R.id.tvVersionUpdate).setOnClickListener {
            // load receives 1500 and a block that shows the loading dialog; the then block hides
            // the dialog and toasts that the app is already the latest version, with no version
            // lookup made here.
            load(1500) {
                showDialogLoading()
            }.then {
                hideDialogLoading()
                ToastUtils.s(this, "已是最新版本")
            }
        }
    }
}
