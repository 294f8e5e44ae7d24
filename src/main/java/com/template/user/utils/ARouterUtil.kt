/*
 * Starts screens with explicit Intents. start uses App.context, so it adds FLAG_ACTIVITY_NEW_TASK
 * and puts each pair as a Serializable extra; toUserInfoActivity instead starts from the caller's
 * context without the flag.
 */
package com.template.user.utils

import android.content.*

import com.syrifen.template.App
import com.syrifen.template.arouter.InteractAppImpl
import com.syrifen.template.ui.product.*
import com.template.common.data.net.Product
import com.template.common.net.News
import com.template.user.activity.*
import com.template.user.arouter.InteractApp

import java.io.Serializable

object PrivacyUtils {
    /**
     * The context is ignored; the URL is always the bundled asset page.
     */
    fun getUrl(context: Context) = "file:///android_asset/privacy.html"
}

// No ARouter at run time: Intents from the application context.
object ARouterUtil {
    private fun start(cls: Class<*>, vararg extras: Pair<String, Serializable>) {
        val intent = Intent(App.context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Keys must match what the targets read: product, title, tabTitles, products, path, arg
        // and url.
        extras.forEach { intent.putExtra(it.first, it.second) }
        App.context.startActivity(intent)
    }

    fun toProductDetailActivity(product: Product) = start(ProductDetailActivity::class.java, "product" to product)

    fun toProductActivity(title: String, tabTitles: ArrayList<String>) =
        start(ProductActivity::class.java, "title" to title, "tabTitles" to tabTitles)

    fun toProductListActivity(title: String, products: ArrayList<Product>) =
        start(ProductListActivity::class.java, "title" to title, "products" to products)

    /**
     * path must be a key of ContainerActivity's routes, or that screen throws.
     */
    fun toContainerActivity(path: String, arg: String) = start(ContainerActivity::class.java, "path" to path, "arg" to arg)

    fun toNewsDetailActivity(news: News) = start(WebActivity::class.java, "url" to news.url)

    fun toLoginActivity() = start(LoginActivity::class.java)

    fun toUserInfoActivity(context: Context) = context.startActivity(Intent(context, UserInfoActivity::class.java))

    fun newInteract(): InteractApp = InteractAppImpl()
}
