/*
 * Covers the first run and browsing: StartActivity's consent panel and its agreement and privacy
 * links into ElnoRioWebViewActivity, the template unpacking and hand-off to MainActivity, and
 * MainActivity's category tabs, template list and icons. Activities are built with Robolectric,
 * and their started intents are read back from their shadows. names lays out the list before
 * reading its rows, so it counts only the rows that are bound and on screen.
 */
package com.nornelin.shouzhangsucaizhi

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.elnorio.module.ElnoRioWebViewActivity
import com.elnorio.module.UserHelper
import com.elnorio.module.http.UserAccountInfoResBean
import com.google.gson.Gson
import com.nornelin.shouzhangsucaizhi.main.MainActivity
import com.nornelin.shouzhangsucaizhi.template.TemplateDetailActivity
import com.nornelin.shouzhangsucaizhi.user.UserCenterActivity
import com.nornelin.shouzhangsucaizhi.vip.VipActivity
import com.nornelin.shouzhangsucaizhi.splash.StartActivity
import com.nornelin.shouzhangsucaizhi.util.TemplateHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartAndBrowseTest {

    @Test
    fun firstOpenAsksConsentThenUnpacksTemplatesAndOpensMain() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // On first open only the consent panel shows, and the normal start frame stays hidden
        // until the user consents.
        assertEquals(View.VISIBLE, start.viewBinding.linearPrivacy.visibility)
        assertEquals(View.GONE, start.viewBinding.frameNormal.visibility)
        assertTrue(start.viewBinding.textContent.text.contains("《用户协议》和《隐私政策》"))

        // Confirming marks the app as opened, unpacks the templates and moves to MainActivity.
        // Every template in TemplateHelper's data must then have its cover and PDF files on disk.
        start.viewBinding.btnConfirm.performClick()
        waitFor("main screen") { start.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(start).nextStartedActivity.component?.className)
        assertFalse(UserHelper.isFirstOpen())
        val templates = TemplateHelper.getTemplateData().values.flatten()
        assertTrue(templates.all { TemplateHelper.getTemplateCoverFile(it).isFile && TemplateHelper.getTemplatePdfFile(it).isFile })

        // A stored login whose token the backend refuses still goes on to the main screen.
        Backend.server
        // A stored account id, token and account info make the start screen check the login. The
        // server refuses the token "stale", so the screen toasts that the login has expired and
        // still opens the main screen.
        UserHelper.saveLoginAccountId("1")
        UserHelper.saveToken("stale")
        UserHelper.saveLoginAccountInfo(Gson().fromJson("{\"mobile\":\"13800000000\"}", UserAccountInfoResBean::class.java))
        // The second run skips consent because isFirstOpen is now false.
        val again = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertEquals(View.GONE, again.viewBinding.linearPrivacy.visibility)
        assertEquals(View.VISIBLE, again.viewBinding.frameNormal.visibility)
        waitFor("main screen again") { again.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun consentLinksOpenAgreementAndPrivacyPages() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val text = start.viewBinding.textContent.text as Spanned
        // Spans are sorted by their start position so that they pair in text order with the pages:
        // agreement first, then privacy.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        for ((link, page) in links.zip(listOf("yhxy.htm" to "用户协议", "ysxy.htm" to "隐私政策"))) {
            link.onClick(start.viewBinding.textContent)
            val intent = shadowOf(start).nextStartedActivity
            // Each link's intent is fed to a new web activity, which must load the matching asset
            // page and show its title.
            val web = Robolectric.buildActivity(ElnoRioWebViewActivity::class.java, intent).setup().get()
            val webView = web.findViewById<android.webkit.WebView>(com.elnorio.module.R.id.web_view)
            assertEquals("file:///android_asset/${page.first}", shadowOf(webView).lastLoadedUrl)
            assertEquals(page.second, web.findViewById<TextView>(com.elnorio.module.R.id.title).text.toString())
            // Reporting the page as finished makes the activity push the app name through a
            // javascript: URL, which becomes the last loaded URL.
            shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
            assertEquals("javascript:setAppName('手账素材纸')", shadowOf(webView).lastLoadedUrl)
            // The back image finishes the web activity.
            web.findViewById<View>(com.elnorio.module.R.id.img_back).performClick()
            assertTrue(web.isFinishing)
        }
    }

    @Test
    fun mainScreenShowsCategoriesInOrderAndOpensTemplates() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.viewBinding.tabIndicator
        // Categories load in the background, so the test waits for exactly two tabs before
        // checking their order.
        waitFor("tabs") { tabs.childCount == 2 }
        assertEquals(listOf("日程", "清单"), (0 until 2).map { (tabs.getChildAt(it) as TextView).text.toString() })
        waitFor("first category") { names(main) == listOf("周计划", "月计划") }

        // Clicking a tab swaps the list to that category's templates.
        tabs.getChildAt(1).performClick()
        waitFor("second category") { names(main) == listOf("待办清单", "读书记录") }
        // Loading the categories again replaces the tabs and shows the first one.
        main.viewModel.initTemplateData()
        waitFor("first category again") { names(main) == listOf("周计划", "月计划") }
        // The reload leaves two tabs rather than four, so the old tabs are removed before the new
        // ones are added.
        assertEquals(2, tabs.childCount)
        tabs.getChildAt(1).performClick()
        waitFor("second category again") { names(main) == listOf("待办清单", "读书记录") }

        val recycler = main.viewBinding.recycler
        // Position 1 of the second category opens TemplateDetailActivity, which receives the
        // template as JSON in the keyData extra.
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(TemplateDetailActivity::class.java.name, detail.component?.className)
        assertTrue(detail.getStringExtra("keyData")!!.contains("\"templateName\":\"读书记录\""))

        // The profile and VIP icons open the user center and the VIP screen.
        main.viewBinding.imgMe.performClick()
        assertEquals(UserCenterActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        main.viewBinding.imgVip.performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    private fun names(main: MainActivity): List<String> {
        val recycler = main.viewBinding.recycler
        // Rows exist as children only after a layout pass, so the list is laid out before its rows
        // are read.
        layOut(recycler)
        return (0 until recycler.childCount).map {
            recycler.getChildAt(it).findViewById<TextView>(R.id.text_template_name).text.toString()
        }
    }
}
