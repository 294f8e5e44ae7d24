/*
 * Login, profile editing and a web page. Login rejects empty fields, asks SignInService, and on
 * success stores a new User in UserManager with no icon and a fixed signature, then closes. The
 * editor rewrites that User and keeps its icon. Neither screen returns a result; callers read the
 * change from UserManager.
 */
package com.template.user.activity

import android.webkit.WebView
import android.widget.*

import com.luck.picture.lib.tools.ToastUtils
import com.template.common.base.BaseActivity
import com.template.user.R
import com.template.user.manager.*

import signin.SignInService

class LoginActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_login

    override fun setListener() {
        findViewById<Button>(R.id.btnLogin).setOnClickListener {
            val account = findViewById<EditText>(R.id.etAccount).text.toString()
            val password = findViewById<EditText>(R.id.etPassword).text.toString()
            if (account.isEmpty() || password.isEmpty()) {
                ToastUtils.s(this, "请输入账号和密码")
            } else if (!SignInService.signIn(account, password)) {
                ToastUtils.s(this, "账号或密码错误")
            } else {
                UserManager.mUser = User(null, account, "暂无签名")
                finish()
            }
        }
    }
}

class UserInfoActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_user_info

    override fun initView() {
        // Needs a signed-in user: !! throws when UserManager.mUser is null.
        findViewById<EditText>(R.id.etName).setText(UserManager.mUser!!.userName)
        findViewById<EditText>(R.id.etSignature).setText(UserManager.mUser!!.signature)
    }

    override fun setListener() {
        findViewById<Button>(R.id.btnSave).setOnClickListener {
            val name = findViewById<EditText>(R.id.etName).text.toString()
            if (name.isEmpty()) {
                ToastUtils.s(this, "请输入昵称")
            } else {
                // User is immutable, so saving builds a replacement; an empty signature is
                // allowed.
                UserManager.mUser = User(UserManager.mUser!!.icon, name, findViewById<EditText>(R.id.etSignature).text.toString())
                finish()
            }
        }
    }
}

class WebActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_web

    override fun initView() {
        // The url extra is required, and the page loads with WebView defaults, under which
        // JavaScript is off.
        findViewById<WebView>(R.id.webView).loadUrl(intent.getStringExtra("url")!!)
    }
}
