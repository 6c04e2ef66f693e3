/*
 * Exercises TemplateDetailActivity on templates unpacked by TemplateHelper: recolouring lines and
 * background through the colour picker, the 0–100 step control, the controls a template disables,
 * PDF export through a share intent with its free and VIP limits, and printing. Each test opens a
 * template by name through TemplateDetailActivity.start, so the detail screen receives the same
 * intent a caller would send. Edited results are read from the view model's LiveData and compared
 * pixel by pixel, allowing 3 per colour channel. Exported PDFs are opened with iText to check the
 * embedded image.
 */
package com.nornelin.shouzhangsucaizhi

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.elnorio.module.UserHelper
import com.elnorio.module.http.UserAccountInfoResBean
import com.google.gson.Gson
import com.itextpdf.text.pdf.PRStream
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfReader
import com.nornelin.shouzhangsucaizhi.dialog.OpenVipDialog
import com.nornelin.shouzhangsucaizhi.entity.TemplateEntity
import com.nornelin.shouzhangsucaizhi.template.TemplateDetailActivity
import com.nornelin.shouzhangsucaizhi.util.TemplateHelper
import com.nornelin.shouzhangsucaizhi.vip.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateTest {

    /**
     * Templates of every category, keyed by name. associateBy keeps the last entry when two
     * templates share a name.
     */
    private lateinit var templates: Map<String, TemplateEntity>

    @Before
    fun unpack() {
        // FileProvider keeps each authority's roots in a static cache, which outlives the folders
        // of the previous test in one Robolectric sandbox.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Unpacking runs before every test, so each test finds the cover and PDF files on disk.
        TemplateHelper.initTemplateFile()
        templates = TemplateHelper.getTemplateData().values.flatten().associateBy { it.templateName }
    }

    private fun open(name: String): TemplateDetailActivity {
        // A plain activity launches the detail screen through its start helper. The intent it
        // fires is captured and used to build the real screen.
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        TemplateDetailActivity.start(opener, templates.getValue(name))
        return Robolectric.buildActivity(TemplateDetailActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
    }

    /**
     * swatch is an adapter position in the picker's colour list, and null confirms without
     * picking. Each call must end with the dialog closed.
     */
    private fun pickColor(detail: TemplateDetailActivity, control: View, swatch: Int?) {
        control.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The picker is titled as the control that opens it.
        assertEquals((control as TextView).text.toString(), dialog.findViewById<TextView>(R.id.text_title).text.toString())
        val recycler = dialog.findViewById<RecyclerView>(R.id.recycler_color)
        // The picker's list is laid out first so that view holders exist for the swatch lookup.
        layOut(recycler)
        swatch?.let { recycler.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.color_image).performClick() }
        dialog.findViewById<View>(R.id.text_confirm).performClick()
        assertFalse(dialog.isShowing)
    }

    /**
     * Alpha must match exactly and each colour channel may differ by at most 3, to allow small
     * rounding differences. For example, 0x3174F9 against 0x3276F8 passes, because the channels
     * differ by 1, 2 and 1.
     */
    private fun assertColor(expected: Int, actual: Int) {
        assertEquals(Color.alpha(expected), Color.alpha(actual))
        for (channel in listOf(Color::red, Color::green, Color::blue)) {
            assertTrue("${Integer.toHexString(actual)} is not ${Integer.toHexString(expected)}", Math.abs(channel(expected) - channel(actual)) <= 3)
        }
    }

    @Test
    fun editingRecoloursLinesAndBackgroundWithinContrastBounds() {
        val detail = open("周计划")
        val binding = detail.viewBinding
        assertEquals("周计划", binding.textTitle.text.toString())
        assertTrue(binding.imageAdd.isEnabled)

        // Confirming with no swatch picked changes nothing.
        pickColor(detail, binding.textLineColor, null)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Idling the looper lets any queued result arrive, so a null bitmap shows that confirming
        // without a swatch produced no edit.
        assertNull(detail.viewModel.resultBitmapLiveData.value)

        binding.imageReduce.performClick()
        // One step down from the starting 50 gives 45.
        assertEquals("45", binding.textNum.text.toString())
        pickColor(detail, binding.textLineColor, 3)
        // Swatch 3 must turn the line pixel at (20, 20) red enough that its red channel exceeds
        // 200.
        waitFor("line colour") { detail.viewModel.resultBitmapLiveData.value?.getPixel(20, 20)?.let { Color.red(it) > 200 } == true }
        pickColor(detail, binding.textBackgroundColor, 8)
        waitFor("background colour") { detail.viewModel.resultBitmapLiveData.value?.getPixel(0, 0) != Color.WHITE }
        val result = detail.viewModel.resultBitmapLiveData.value!!
        // Pixel (0, 0) is background and (20, 20) is a line. The background takes the picked
        // colour in full, and the line takes 0xFF3737 at alpha 114.
        assertColor(Color.parseColor("#3174F9"), result.getPixel(0, 0))
        assertColor(Color.argb(114, 0xFF, 0x37, 0x37), result.getPixel(20, 20))

        // Steps of 5 stop at 0 and 100, each with its toast.
        repeat(9) { binding.imageReduce.performClick() }
        // From 45, nine steps of 5 reach 0. A tenth step stays at 0 and toasts the minimum.
        assertEquals("0", binding.textNum.text.toString())
        binding.imageReduce.performClick()
        assertEquals("0", binding.textNum.text.toString())
        assertEquals("最小为0", ShadowToast.getTextOfLatestToast())
        // From 0, twenty steps reach 100, and the twenty-first is refused with the maximum toast.
        repeat(21) { binding.imageAdd.performClick() }
        assertEquals("100", binding.textNum.text.toString())
        assertEquals("最大为100", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun controlsTheTemplateForbidsAreGreyAndInert() {
        val detail = open("读书记录")
        val binding = detail.viewBinding
        // This template disables both step buttons and greys both colour controls. A grey control
        // opens no dialog, which shows as the latest dialog staying the very same object.
        assertFalse(binding.imageReduce.isEnabled)
        assertFalse(binding.imageAdd.isEnabled)
        for (control in listOf(binding.textLineColor, binding.textBackgroundColor)) {
            assertEquals(Color.parseColor("#C7C7C7"), control.currentTextColor)
            val before = ShadowDialog.getLatestDialog()
            control.performClick()
            assertTrue(ShadowDialog.getLatestDialog() === before)
        }
        binding.imageAdd.performClick()
        // Even after a click on the disabled add button, the value stays at 50.
        assertEquals("50", binding.textNum.text.toString())
    }

    /**
     * Returns the share intent, or null when OpenVipDialog shows instead, waiting for whichever of
     * the two appears first.
     */
    private fun export(detail: TemplateDetailActivity): Intent? {
        detail.viewBinding.linearExportPdf.performClick()
        var shared: Intent? = null
        waitFor("export") {
            shared = shadowOf(detail).nextStartedActivity
            shared != null || (ShadowDialog.getLatestDialog() as? OpenVipDialog)?.isShowing == true
        }
        return shared
    }

    private fun file(uri: Uri): File {
        // Drops the first path segment, the FileProvider root name. Paths under /external_cache/
        // map to externalCacheDir and all others to getExternalFilesDir(null); for example,
        // /external_cache/x/y.pdf becomes externalCacheDir/x/y.pdf.
        val path = uri.path!!.substringAfter('/').substringAfter('/')
        val app = RuntimeEnvironment.getApplication()
        return if (uri.path!!.startsWith("/external_cache/")) File(app.externalCacheDir, path) else File(app.getExternalFilesDir(null), path)
    }

    @Test
    fun twoFreeExportsThenFreeTemplatesOrVipOnly() {
        val detail = open("月计划")
        // This template exports twice for free as a content URI from the app's FileProvider, and
        // the URI points at the unedited template PDF.
        repeat(2) {
            val share = export(detail)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            assertEquals("application/pdf", share.type)
            val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            assertEquals("content", uri.scheme)
            assertEquals("com.hzbaicheng.sucaidayinzhushou.fileprovider", uri.authority)
            assertEquals(TemplateHelper.getTemplatePdfFile(templates.getValue("月计划")).canonicalPath, file(uri).canonicalPath)
        }
        // The third export is refused with the VIP dialog, and that dialog's button opens
        // VipActivity.
        assertNull(export(detail))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_btn_open_vip).performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(detail).nextStartedActivity.component?.className)

        // The other template still exports, and a stored account with vipAccount set to true
        // allows exporting the limited template again.
        assertTrue(export(open("周计划")) != null)
        UserHelper.saveLoginAccountInfo(Gson().fromJson("{\"mobile\":\"13800000000\",\"vipAccount\":true}", UserAccountInfoResBean::class.java))
        assertTrue(export(open("月计划")) != null)
    }

    @Test
    fun anEditedTemplateIsExportedAsAPdfOfTheEditedImage() {
        val detail = open("周计划")
        detail.viewBinding.imageReduce.performClick()
        // After an edit, the export writes a new PDF into externalCacheDir instead of sharing the
        // stored template PDF.
        waitFor("edit") { detail.viewModel.resultBitmapLiveData.value != null }
        val pdf = file(export(detail)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)
        assertTrue(pdf.path.startsWith(RuntimeEnvironment.getApplication().externalCacheDir!!.path))
        val reader = PdfReader(pdf.path)
        assertEquals(1, reader.numberOfPages)
        // The image is found among the XObjects in the first page's resources.
        val images = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT)
        // One image, drawn over its soft mask (which iText lists beside it).
        val image = images.keys.map { reader.getPdfObject(images.getAsIndirectObject(it).number) as PRStream }.single { it.get(PdfName.SMASK) != null }
        assertEquals(PdfName.IMAGE, image.get(PdfName.SUBTYPE))
        // A line pixel keeps its colour and its faded alpha, so over the white page it stays light.
        val rgb = PdfReader.getStreamBytes(image)
        val alpha = PdfReader.getStreamBytes(PdfReader.getPdfObject(image.get(PdfName.SMASK)) as PRStream)
        val at = 20 * image.getAsNumber(PdfName.WIDTH).intValue() + 20
        // The expected colour is the cover's own pixel at alpha 114, so the exported pixel differs
        // from the original only in alpha.
        val line = BitmapFactory.decodeFile(TemplateHelper.getTemplateCoverFile(templates.getValue("周计划")).path).getPixel(20, 20)
        assertColor(Color.argb(114, Color.red(line), Color.green(line), Color.blue(line)),
            Color.argb(alpha[at].toInt() and 0xFF, rgb[3 * at].toInt() and 0xFF, rgb[3 * at + 1].toInt() and 0xFF, rgb[3 * at + 2].toInt() and 0xFF))
    }

    @Test
    fun printHandsTheEditedCoverToPrintHelperForFreeTemplatesOnly() {
        // After an edit, a free template prints onto a white page: (0, 0) is white and the line
        // pixel keeps alpha 114.
        val free = open("周计划")
        free.viewBinding.imageReduce.performClick()
        waitFor("edit") { free.viewModel.resultBitmapLiveData.value != null }
        free.viewBinding.linearPrint.performClick()
        waitFor("print") { free.viewModel.printBitmapLiveData.value != null }
        val printed = free.viewModel.printBitmapLiveData.value!!
        assertEquals(Color.WHITE, printed.getPixel(0, 0))
        assertEquals(114, Color.alpha(printed.getPixel(20, 20)))

        // The other template shows OpenVipDialog on print, and idling the looper confirms that no
        // print bitmap was made.
        val paid = open("月计划")
        paid.viewBinding.linearPrint.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is OpenVipDialog && ShadowDialog.getLatestDialog().isShowing)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(paid.viewModel.printBitmapLiveData.value)
    }
}
