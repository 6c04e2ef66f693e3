/*
 * Recolors a template image pixel by pixel from a chosen background color, line color and
 * contrast, and publishes the result through LiveData. It can also export the recolored image as a
 * one-page PDF and send it with an ACTION_SEND intent. A share count kept in preferences decides
 * whether free export is allowed. The update methods store their setting before recomputing, and
 * printPicture reuses the same stored settings, so the settings build up across calls.
 */
package com.nornelin.shouzhangsucaizhi.template

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.android.common.GlobalConfig
import com.android.common.LogHelper
import com.android.common.ShareHelper
import com.elnorio.module.BaseElnoRioViewModel
import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream

class TemplateViewModel : BaseElnoRioViewModel() {
    /**
     * Set to true by any update call and never reset here; printPicture checks it to decide
     * whether the stored settings must be reapplied.
     */
    private var haveUpdateColor = false
    val resultBitmapLiveData: MutableLiveData<Bitmap> = MutableLiveData()
    /**
     * An empty string means white pixels keep their original color; the same holds for lineColor
     * and non-white pixels.
     */
    private var backgroundColor = ""
    private var lineColor = ""
    private var contrast = -1
    val printBitmapLiveData: MutableLiveData<Bitmap> = MutableLiveData()
    /**
     * The count defaults to 1 when it is missing and sharePdf adds 1 per share, so it reads 1,
     * then 2, then 3: two exports are free and the third check returns false.
     */
    fun canFreeExport(): Boolean{
        // freeUse 为分享计数，不超过2时可免费导出
        val freeUse = GlobalConfig.share.getInt("freeUse",1)
        return freeUse <= 2
    }
    fun sharePdf(context: Context,file: File)
    {
        wrapExecute {
            // The count is raised before the PDF is built or sent, so a share is counted even if a
            // later step throws.
            val freeUse = GlobalConfig.share.getInt("freeUse",1)
            ShareHelper.putShare(
                "freeUse",
                freeUse + 1
            )
                // The file passed in is shared only when no recolored bitmap has been posted yet.
                // Otherwise a new PDF with the same name is written to the external cache.
                var pdfFile = file
                resultBitmapLiveData.value?.let {
                    pdfFile = createNewPdf(
                        file.name,
                        it
                    )
                }

                LogHelper.logDebug("分享的pdf文件地址: ${pdfFile.absolutePath}")
                val intent = Intent(Intent.ACTION_SEND)

                val fileUri: Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 7.0 以上
                    fileUri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileprovider",
                        pdfFile
                    )
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } else {
                    fileUri = Uri.fromFile(pdfFile)
                }
                //需要将FLAG_ACTIVITY_NEW_TASK | FLAG_GRANT_READ_URI_PERMISSION权限加入intent中才能让第三方应用获取到操作此文件的权限
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                intent.putExtra(Intent.EXTRA_STREAM, fileUri)
                intent.setDataAndType(fileUri, "application/pdf")
                context.startActivity(intent)
        }

    }
    fun printPicture(filePath: String){
        wrapExecute {
            if(haveUpdateColor){
                // Each call decodes the original file again, so the settings are applied once to
                // untouched pixels, never on top of an earlier result.
                val bitmap = updateBitmap(BitmapFactory.decodeFile(filePath))
                printBitmapLiveData.postValue(bitmap)
            }else{
                val bitmap = BitmapFactory.decodeFile(filePath)
                printBitmapLiveData.postValue(bitmap)
            }
        }

    }
    fun updateBackgroundColor(filePath: String, newColor: String){

        haveUpdateColor = true
        backgroundColor = newColor
        wrapExecute {
            val bitmap = updateBitmap(BitmapFactory.decodeFile(filePath))

            resultBitmapLiveData.postValue(bitmap)
        }
    }
    fun updateLineColor(filePath: String, newColor: String){
        haveUpdateColor = true
        lineColor= newColor
        wrapExecute {
            val bitmap = updateBitmap(BitmapFactory.decodeFile(filePath))
            resultBitmapLiveData.postValue(bitmap)
        }
    }
    fun updateContrast(filePath: String, contrast: Int){
        haveUpdateColor = true
        this.contrast = contrast
        wrapExecute {
            val bitmap = updateBitmap(BitmapFactory.decodeFile(filePath))
            resultBitmapLiveData.postValue(bitmap)
        }
    }
    /**
     * Returns a new ARGB_8888 bitmap of the same size. A pixel counts as background only if it
     * equals opaque white exactly. Near-white and transparent pixels are treated as line pixels.
     */
    private fun updateBitmap(
        bitmap: Bitmap
    ) : Bitmap{
        val newBitmap = Bitmap.createBitmap(bitmap.width,bitmap.height, Bitmap.Config.ARGB_8888)
        val width = bitmap.width
        val height = bitmap.height
        for(y in 0 until height){
            for(x in 0 until width){
                 val originColor = bitmap.getPixel(x,y)

                if(originColor == Color.WHITE){
                    if(!TextUtils.isEmpty(backgroundColor)){
                        // Color.parseColor throws IllegalArgumentException for a string it can't
                        // parse. The string is parsed again for every pixel.
                        newBitmap.setPixel(x,y,Color.parseColor(backgroundColor))
                    }
                    else{
                        newBitmap.setPixel(x,y,originColor)
                    }
                }
                else{
                    if(!TextUtils.isEmpty(lineColor)){
                        val parseColor = Color.parseColor(lineColor)
                        // -1 means no contrast was chosen. Otherwise the value, 0 to 100, is the
                        // percentage opacity of line pixels. Background pixels keep their full
                        // opacity.
                        if(-1 != contrast){
                         val g = Color.green(parseColor)
                         val r = Color.red(parseColor)
                         val b = Color.blue(parseColor)
                         // The alpha is scaled from the percentage: contrast 50 gives 50 * 255 /
                         // 100 = 127 and contrast 100 gives 255. The RGB comes from the line
                         // color, and the original alpha is dropped.
                         newBitmap.setPixel(x,y,Color.argb(contrast * 255 / 100,r,g,b))
                        }
                        else{

                            newBitmap.setPixel(x,y,parseColor)
                        }

                    }
                    else{
                        if(-1 != contrast){
                            val g = Color.green(originColor)
                            val r = Color.red(originColor)
                            val b = Color.blue(originColor)
                            // With no line color, the pixel keeps its original RGB but takes the
                            // same scaled alpha.
                            newBitmap.setPixel(x,y,Color.argb(contrast * 255 / 100,r,g,b))
                        }
                        else{
                            newBitmap.setPixel(x,y,originColor)
                        }
                    }
                }
            }
        }
        return newBitmap
    }

    /**
     * The bitmap is first written to a PNG file, because the image is loaded into the PDF here by
     * file path.
     */
    private fun createNewPdf(pdfName: String, bitmap: Bitmap): File {
        // 创建一个临时的图片文件来存bitmap
        val imgFile = File(
            GlobalConfig.applicationContext.externalCacheDir,
            System.currentTimeMillis().toString() + ".png"
        )
        val stream = FileOutputStream(imgFile)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.flush()
        stream.close()

        // 创建pdfFile
        val file = File(GlobalConfig.applicationContext.externalCacheDir, pdfName)
        val document = Document()
        PdfWriter.getInstance(document, FileOutputStream(file))
        document.open()
        val image = Image.getInstance(imgFile.absolutePath)
        // 设置图片宽度跟页面可显示宽度一致
        val scalePercent =
            (document.pageSize.width - document.leftMargin() - document.rightMargin()) / image.width * 100
        image.scalePercent(scalePercent)
        // 图片居中显示
        image.alignment = Image.MIDDLE or Image.TEXTWRAP
        document.add(image)
        // Closing the document finishes writing the PDF to the file stream.
        document.close()
        // 删除临时产生的图片文件
        imgFile.delete()
        return file
    }



}
