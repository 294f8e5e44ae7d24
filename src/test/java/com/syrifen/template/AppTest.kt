/*
 * Robolectric tests that drive MainActivity and the screens it opens, checking navigation, lists,
 * stars, sign-in and profile actions against a local HTTP server. Helpers click a view, take the
 * Intent the application recorded, and build that target activity by hand. Replies arrive on other
 * threads and are posted to the main looper, so waitFor alternates idling that looper and
 * sleeping. UserManager is a singleton, so its state carries over between tests.
 */
package com.syrifen.template

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.*
import android.webkit.WebView
import android.widget.*

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import api.ApiServer
import com.syrifen.template.adapter.*
import com.syrifen.template.ui.MainActivity
import com.syrifen.template.widget.HomeHeaderLayout
import com.template.common.data.net.Product
import com.template.user.manager.UserManager

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    companion object {
        init {
            // Runs once, when the class is first initialized, so every test shares one server on
            // the port that baseUrl uses.
            ApiServer.start()
        }
    }

    /**
     * JUnit builds a new instance per test, so each test gets its own MainActivity, taken through
     * create, start, resume and visible.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val home get() = main.get()

    /**
     * Advances the main looper's clock by ms and runs whatever falls due, which is how postDelayed
     * work such as load/then fires.
     */
    private fun idle(ms: Long = 20) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Up to 500 rounds of 20 ms looper time plus 20 ms of real sleep, about 10 s, before failing;
     * the sleep gives server and client threads time to answer.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Returns the Intent the click asked the application to start; Robolectric records it instead
     * of launching.
     */
    private fun started(view: View): Intent {
        view.performClick()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    private fun open(view: View) =
        started(view).let { Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<Activity>, it).setup().get() }

    private fun <T : View> Activity.v(id: Int) = findViewById<T>(id)
    private fun Activity.tap(id: Int) = v<View>(id).performClick()
    private fun Activity.text(id: Int) = v<TextView>(id).text.toString()
    private fun Activity.titles(id: Int = R.id.recyclerView) = (v<RecyclerView>(id).adapter as ProductAdapter).datas.map { it.title }
    private fun tab(index: Int) = (home.v<ViewGroup>(R.id.mMagicIndicator).getChildAt(0) as ViewGroup).getChildAt(index) as TextView
    private fun mine() = tab(3).performClick().also { idle() }
    private fun assertToast(text: String) = assertEquals(text, ShadowToast.getTextOfLatestToast())

    /**
     * The dialog must be up right after the click; 1500 ms of looper time then lets then hide it
     * and toast.
     */
    private fun assertLoadingThenToast(text: String) {
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idle(1500)
        assertToast(text)
    }

    @Test
    fun mainScreenTabsAndIndex() {
        val pager = home.v<ViewPager2>(R.id.mViewPager2)
        // Tab 3 must move the pager and take its selected icon, which is the top compound drawable
        // at index 1.
        mine()
        assertEquals(3, pager.currentItem)
        assertEquals(R.drawable.ic_me_selected, shadowOf(tab(3).compoundDrawables[1]).createdFromResId)
        // An index extra selects that page, and an Intent without one returns to page 0.
        main.newIntent(Intent().putExtra("index", 2))
        assertEquals(2, pager.currentItem)
        main.newIntent(Intent())
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun homeBannerListsAndRefresh() {
        // The lists must also fill on a rebuilt activity.
        main.recreate()
        val banner = home.v<HomeHeaderLayout>(R.id.hhlHeader).banner.adapter!!
        val monthly = home.v<RecyclerView>(R.id.rvYueXiao).adapter as ProductAdapter
        waitFor { banner.itemCount > 0 && monthly.itemCount > 0 && home.titles(R.id.rvHaoPing).isNotEmpty() }
        assertEquals(5, banner.itemCount)
        assertEquals(monthly.datas.sortedByDescending { it.volume }, monthly.datas)
        assertEquals(listOf("白银项链 锁骨链", "白银耳钉 小花", "白银手链 转运珠", "白银脚链 简约", "925白银戒指 素圈"), home.titles(R.id.rvHaoPing))
        // Emptied first so that refresh has to refill it; onRefresh is called on the private
        // mListener, read by reflection, in place of a swipe.
        monthly.updateData(emptyList())
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(home.v(R.id.mRefreshLayout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { monthly.itemCount == 12 }
    }

    @Test
    fun productDetailRecordsAndStars() {
        val list = home.v<RecyclerView>(R.id.rvYueXiao)
        waitFor { list.childCount > 0 }
        // Opening the first row must record that product at the head of the browse history.
        val detail = open(list.getChildAt(0))
        val product = UserManager.browseProducts[0]
        assertEquals(home.titles(R.id.rvYueXiao)[0], product.title)
        assertEquals(product.title, detail.text(R.id.tvTitle))
        // One tap stars the product at the front of starProducts and relabels the button; a second
        // tap unstars it.
        detail.tap(R.id.btnStar)
        assertEquals("已收藏", detail.text(R.id.btnStar))
        assertEquals(product, UserManager.starProducts[0])
        detail.tap(R.id.btnStar)
        assertTrue(product !in UserManager.starProducts)
    }

    @Test
    fun homeCategoryOpensItsProducts() {
        // The category must show its three tab titles, and the first tab must list only products
        // matching its key.
        val screen = open(home.v(R.id.tvErShi))
        assertEquals("耳饰", screen.text(R.id.tvTitle))
        val tabs = screen.v<ViewGroup>(R.id.tabLayout)
        assertEquals(listOf("耳钉", "耳环", "耳线"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text })
        waitFor { screen.titles().isNotEmpty() }
        assertEquals(listOf("白银耳钉 小花", "白银耳钉 珍珠"), screen.titles())
    }

    @Test
    fun classifyBlocksAndItems() {
        tab(1).performClick()
        waitFor { home.v<ViewGroup>(R.id.tabLayout)?.childCount == 4 }
        home.v<ViewGroup>(R.id.tabLayout).getChildAt(2).performClick()
        // Selecting tab 2 must show llJiaWu and hide llXiangJiao in that page's view.
        val block = (home.v<ViewPager>(R.id.viewPager).adapter as ClassifyViewPageAdapter).getItem(2).requireView()
        assertTrue(block.findViewById<View>(R.id.llJiaWu).isShown && !block.findViewById<View>(R.id.llXiangJiao).isShown)
        val container = open(block.findViewById(R.id.tvErHuan))
        waitFor { container.v<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 0 }
        assertEquals(listOf("白银耳环 圆圈"), container.titles())
        main.recreate()
        assertEquals(4, home.v<ViewGroup>(R.id.viewPager).childCount)
    }

    @Test
    fun discoverListsAndOpensNews() {
        tab(2).performClick()
        // Four rows are expected, each a single TextView holding a title.
        waitFor { home.v<RecyclerView>(R.id.recyclerView)?.childCount == 4 }
        val item = home.v<RecyclerView>(R.id.recyclerView).getChildAt(0) as TextView
        assertEquals("白银饰品保养", item.text)
        // The row opens WebActivity, which loads the item's url from the test server.
        assertEquals("http://127.0.0.1:8090/news/0", shadowOf(open(item).v<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun mineSignInAndUserInfo() {
        // UserManager outlives each test, so the user is cleared first.
        UserManager.mUser = null
        mine()
        assertEquals("登录/注册", home.text(R.id.tvName))
        assertTrue(!home.v<View>(R.id.tvInfo).isShown)
        val login = open(home.v(R.id.tvName))
        fun signIn(password: String) {
            login.v<EditText>(R.id.etAccount).setText("ann")
            login.v<EditText>(R.id.etPassword).setText(password)
            login.tap(R.id.btnLogin)
        }
        signIn("")
        assertToast("请输入账号和密码")
        // The test expects SignInService to accept this password and to reject other.
        signIn("pw")
        assertTrue(login.isFinishing)
        // Pausing and resuming lets the profile page show the new user.
        main.pause().resume()
        assertEquals("ann", home.text(R.id.tvName))
        assertTrue(home.v<View>(R.id.tvInfo).isShown)
        // The finished login activity still handles the click; a rejected password only shows a
        // toast.
        signIn("other")
        assertToast("账号或密码错误")

        val editor = open(home.v(R.id.tvSignature))
        editor.v<EditText>(R.id.etSignature).setText("新签名")
        editor.tap(R.id.btnSave)
        main.pause().resume()
        assertEquals("新签名", home.text(R.id.tvSignature))
    }

    @Test
    fun mineActions() {
        mine()
        home.tap(R.id.tvVersionUpdate)
        assertLoadingThenToast("已是最新版本")
        // The file must be gone, since clearing deletes cacheDir's contents before the delay.
        val file = File(home.cacheDir, "cached").apply { writeText("x") }
        home.tap(R.id.tvCache)
        assertLoadingThenToast("清理成功")
        assertTrue(!file.exists())

        UserManager.star(Product("白银戒指"))
        assertEquals("白银戒指", open(home.v(R.id.tvStarShop)).titles()[0])
        // These rows only need their Intents checked, so started reads them without building the
        // targets.
        assertEquals("file:///android_asset/privacy.html", started(home.v(R.id.tvZhengChe)).getStringExtra("url"))
        assertEquals("file:///android_asset/user_agreement.html", started(home.v(R.id.tvXieyi)).getStringExtra("url"))
        assertEquals("zendesk.ChatActivity", started(home.v(R.id.tvOnlineService)).component!!.className)
        assertEquals("mailto:feedback@example.com", started(home.v(R.id.tvFeedback)).dataString)
    }

    @Test
    fun aboutUs() {
        mine()
        val about = open(home.v(R.id.tvAboutUs))
        assertEquals("©2021 易美白银", about.text(R.id.tvCopyright))
        assertEquals("V1.0.0", about.text(R.id.tvVersionName))
        // Tapping the email row must copy the address to the clipboard.
        about.tap(R.id.llEmail)
        assertEquals("feedback@example.com", about.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        about.tap(R.id.tvVersionUpdate)
        assertLoadingThenToast("已是最新版本")
        // The title bar's first child acts as back and finishes the screen.
        about.v<ViewGroup>(R.id.titleBar).getChildAt(0).performClick()
        assertTrue(about.isFinishing)
    }
}
