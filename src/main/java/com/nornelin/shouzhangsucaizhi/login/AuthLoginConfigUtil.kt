/*
 * Builds the one-click login authorization page config for the ShanYan SDK. getUiConfig makes
 * three views of its own: a back arrow, a button that opens LoginActivity for SMS-code login, and
 * a terms TextView from generatePrivacyTextView. It places each with RelativeLayout margins
 * converted from dp and adds them to the builder next to the SDK's logo, number field, login
 * button, checkbox and privacy line. The SDK items use dp offsets below the hidden navigation bar,
 * so both sets of numbers share one vertical layout: logo at 155, number at 252, privacy at 292,
 * terms text at 323, login button from 351 to 403 and other-phone button at 421.
 */
package com.nornelin.shouzhangsucaizhi.login

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.common.AndroidHelper
import com.android.common.LogHelper
import com.android.common.ResourceHelper
import com.nornelin.shouzhangsucaizhi.R
import com.elnorio.module.UserHelper
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig

/**
 * The context builds the views and is also captured by the button's click listener, so
 * LoginActivity is started from this same context.
 */
fun getUiConfig(context: Context): ShanYanUIConfig {
    //创建返回按钮
    val backImage = ImageView(context)
    backImage.setBackgroundResource(R.mipmap.ic_back)
    val ivParams = RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    // dp2px scales the margins with screen density; 16dp from the top and 10dp from the start put
    // the arrow in the top-left corner.
    ivParams.topMargin = AndroidHelper.dp2px(16)
    ivParams.marginStart = AndroidHelper.dp2px(10)
    backImage.layoutParams = ivParams

    //创建其他手机号码登录按钮
    val button = Button(context)
    button.text = "其他手机号码登录"
    button.setTextColor(Color.parseColor("#3C4348"))
    button.textSize = 15f
    button.setBackgroundResource(R.mipmap.btn_other_phone_login)

    // MATCH_PARENT less 57dp on each side makes the button the parent's width minus 114dp; the
    // 421dp top margin puts it 18dp below the SDK login button, which spans 351dp to 403dp.
    val buttonParam = RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    buttonParam.topMargin = AndroidHelper.dp2px(421)
    buttonParam.marginStart = AndroidHelper.dp2px(57)
    buttonParam.marginEnd = AndroidHelper.dp2px(57)
    buttonParam.addRule(RelativeLayout.CENTER_HORIZONTAL)

    button.layoutParams = buttonParam
    val textView = generatePrivacyTextView(context)


    // Custom views are added in order: back arrow, other-phone button, then terms text; only the
    // button gets a click listener.
    return ShanYanUIConfig.Builder()
        .addCustomView(backImage, true, false, null)  //添加自定义控件
        .addCustomView(
            button,
            true,
            false
        ) { _, _ ->
            LogHelper.logDebug("点击使用其他手机号码登录")
            // Opens the phone-and-code login screen.
            LoginActivity.start(context)
        }  //添加自定义控件
        .addCustomView(textView, false, false, null)  //添加自定义控件
        .setStatusBarColor(ResourceHelper.getColorRes(R.color.main_status_bar_color)) //设置状态栏颜色
        .setAuthNavHidden(true) //true 为隐藏授权页导航栏
        .setAuthBGImgPath(ResourceHelper.getDrawableRes(R.drawable.main_bg)) //设置授权页背景图
        .setLogoImgPath(ResourceHelper.getDrawableRes(R.mipmap.auth_logo)) //设置授权页logo图
        .setLogoWidth(78) //logo宽度，单位 dp
        .setLogoHeight(78) //logo高度，单位 dp
        .setLogoOffsetY(155) //logo相对授权页导航栏底部偏移，单位 dp
        .setNumberColor(Color.parseColor("#252A40")) //设置手机号码字体颜色
        .setNumberSize(22) //设置手机号码字体大小，单位 sp
        .setNumberBold(true) //设置手机号码字体是否加粗
        .setNumFieldOffsetY(252) //设置手机号码栏相对于授权页导航栏的下偏移，单位 dp
        .setLogBtnText("本机号码一键安全登录") //设置登录按钮文字
        .setLogBtnTextColor(
            Color.WHITE
        ) //设置登录按钮文字颜色
        .setLogBtnTextBold(true) //设置按钮文字是否加粗
        .setLogBtnTextSize(16) // 设置登录按钮字体大小，单位 sp
        .setLogBtnImgPath(ResourceHelper.getDrawableRes(R.drawable.btn_confirm_bg)) //设置登录按钮背景图
        .setLogBtnOffsetY(351) //设置登录按钮相对于授权页导航栏下偏移，单位 dp
        .setLogBtnWidth(246)
        .setLogBtnHeight(52) //设置登录按钮宽高，单位 dp
        .setSloganHidden(true)  //true 为隐藏授权页面的 slogan
        //授权页复选框
        .setUncheckedImgPath(ResourceHelper.getDrawableRes(R.mipmap.ic_check_box_normal)) //设置复选框未选中时图片
        .setCheckedImgPath(ResourceHelper.getDrawableRes(R.mipmap.ic_check_box_select)) //设置复选框选中时图片
        .setCheckBoxWH(24, 24) //设置复选框选中时图片大小，单位 dp
        .setcheckBoxOffsetXY(0, 0) //设置复选框左端点相对、授权页导航栏，协议配置栏水平方向偏移，单位 dp
        //协议栏
        .setPrivacyTextSize(10) //设置除开协议外其它布局的字体大小，单位sp
        .setPrivacyNameUnderline(true)
        .setPrivacyGravityHorizontalCenter(false)  //是否居中显示隐私条款
        .setPrivacyOffsetY(292) //隐私条款相对于授权页导航栏底部偏移，单位dp
        .setAppPrivacyColor(
            Color.parseColor("#595959"),
            Color.parseColor("#157EFB")
        ) //设置隐私条款名称颜色(基础文字颜色，协议文字颜色)
        .setPrivacyState(false) //设置隐私条款复选框默认状态
        .setPrivacyText("同意  ", "", "", "", "  授权") //开发者隐私条款 name 和 url 之间的文字
        .setPrivacySmhHidden(true)
        .build()
}

/**
 * Builds the terms line. Its gray and 10sp size match the base privacy color and text size set on
 * the builder, while its links use a separate blue.
 */
private fun generatePrivacyTextView(context: Context): TextView {
    val textView = TextView(context)
    textView.setTextColor(Color.parseColor("#595959"))
    textView.textSize = 10f
    val linkColor = Color.parseColor("#3174F9")
    // Read as character offsets into the text, 10 to 15 covers " 用户协议" and 17 to 22 covers "
    // 隐私政策", each with its leading space; 22 is the text's full length.
    UserHelper.setUserAgreeAndPrivacyText(
        context,
        textView,
        "登录注册代表您已同意 用户协议 和 隐私政策",
        10,
        15,
        17,
        22,
        linkColor,
        true
    )
    val layoutParams = RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    // Centers the wrap-content text horizontally, so it stays centered whatever its width.
    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)

    // 323dp places the line between the SDK privacy line at 292dp and the login button at 351dp.
    layoutParams.topMargin = AndroidHelper.dp2px(323)

    textView.layoutParams = layoutParams
    return textView
}
