/*
 * Lets the user type and submit feedback, and save a bundled contact image to the gallery. A
 * TextWatcher keeps an "n/400" counter in step with the input. Submission checks the length before
 * handing the text to the view model, and initObserver closes the page once success is reported.
 * Saving first checks both external-storage permissions; if any is missing, it requests them under
 * code 1024, and onRequestPermissionsResult repeats the save when every requested one is granted.
 */
package com.nornelin.shouzhangsucaizhi.user

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.android.common.AndroidHelper
import com.nornelin.shouzhangsucaizhi.R
import com.nornelin.shouzhangsucaizhi.databinding.ActivityFeedBackBinding
import com.elnorio.module.BaseElnoRioActivity

/**
 *
 * Des: 反馈提交
 *
 * */
class FeedbackActivity : BaseElnoRioActivity<ActivityFeedBackBinding, UserCenterViewModel>() {
    companion object {
        fun start(
            context: Context
        ) {
            val intent = Intent(context, FeedbackActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun setStatusBar() {
        AndroidHelper.setStatusBarColor(this, R.color.white)
        AndroidHelper.setStatusBarFontColor(this, true)
    }

    override fun initViewData() {
        // Shows 0/400 before anything is typed.
        setContentNum(0)
    }

    override fun initListener() {
        viewBinding.imageBack.setOnClickListener { finish() }
        //监听用户输入字数
        viewBinding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            // Uses the whole current text length, so pasting or deleting a block also updates the
            // counter.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                setContentNum(charSequence?.length ?: 0)
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        viewBinding.btnFeedBack.setOnClickListener {
            val content = viewBinding.editContent.text.toString()
            // Empty text and text under 4 characters get different hints. For example, "abc" (3)
            // is rejected, while "abcd" is sent with the type "OTHER".
            if (content.isEmpty()) {
                AndroidHelper.showToast("不能为空～")
                return@setOnClickListener
            } else if (content.length < 4) {
                AndroidHelper.showToast("至少输入4个字符～")
                return@setOnClickListener
            }
            viewModel.sendFeedback("OTHER", content)
        }

        //保存到相册
        viewBinding.btnSaveToGallery.setOnClickListener {
            // Holds only the permissions not yet granted; an empty list means the image can be
            // saved at once.
            val permissionList = checkPermission()
            if (permissionList.isEmpty()) {
                viewModel.saveToGallery(BitmapFactory.decodeResource(this.resources,
                    R.mipmap.ic_contact_weixin))
            } else {
                // Code 1024 must match the check in onRequestPermissionsResult, which performs the
                // deferred save.
                requestPermissions(permissionList.toTypedArray(), 1024)
            }
        }
    }

    private fun checkPermission(): List<String> {
        val list = mutableListOf<String>()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        return list
    }

    override fun initObserver() {
        viewModel.feedbackLiveData.observe(this) {
            // Only a true result thanks the user and closes the page; false leaves the input in
            // place for another try.
            if (it) {
                AndroidHelper.showToast("感谢您的反馈～")
                finish()
            }
        }

        // Every emission shows the success toast, whatever its value.
        viewModel.saveToGalleryLiveData.observe(this) {
            AndroidHelper.showToast("保存到相册成功")
        }
    }


    private fun setContentNum(num: Int) {
        // The 400 is display text only; this method does not limit the input length.
        viewBinding.textEditNum.text = "$num/400"
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (1024 == requestCode) {
            // The save runs only if every permission in this request was granted; a partial grant
            // does nothing.
            val result = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (result) {
                viewModel.saveToGallery(BitmapFactory.decodeResource(this.resources,
                    R.mipmap.ic_contact_weixin))
            }
        }
    }
}
