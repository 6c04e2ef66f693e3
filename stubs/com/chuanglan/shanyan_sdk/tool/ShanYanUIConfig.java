/*
 * Stand-in for the one-key login SDK's auth-page configuration (see OneKeyLoginManager): the
 * builder takes every setting the app gives; no auth page is shown on this machine, so nothing
 * reads them.
 */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public final class ShanYanUIConfig {

    private ShanYanUIConfig() {
    }

    /**
     * Each setter drops its arguments and returns the same builder, and build gives an empty
     * config. In the SDK, the settings a builder collects style the one-key auth page.
     */
    public static final class Builder {
        public Builder addCustomView(View view, boolean isFinish, boolean type, ShanYanCustomInterface listener) { return this; }
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setAuthNavHidden(boolean hidden) { return this; }
        public Builder setAuthBGImgPath(Drawable drawable) { return this; }
        public Builder setLogoImgPath(Drawable drawable) { return this; }
        public Builder setLogoWidth(int width) { return this; }
        public Builder setLogoHeight(int height) { return this; }
        public Builder setLogoOffsetY(int offsetY) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumberSize(int size) { return this; }
        public Builder setNumberBold(boolean bold) { return this; }
        public Builder setNumFieldOffsetY(int offsetY) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnTextBold(boolean bold) { return this; }
        public Builder setLogBtnTextSize(int size) { return this; }
        public Builder setLogBtnImgPath(Drawable drawable) { return this; }
        public Builder setLogBtnOffsetY(int offsetY) { return this; }
        public Builder setLogBtnWidth(int width) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setSloganHidden(boolean hidden) { return this; }
        public Builder setUncheckedImgPath(Drawable drawable) { return this; }
        public Builder setCheckedImgPath(Drawable drawable) { return this; }
        public Builder setCheckBoxWH(int width, int height) { return this; }
        public Builder setcheckBoxOffsetXY(int offsetX, int offsetY) { return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setPrivacyNameUnderline(boolean underline) { return this; }
        public Builder setPrivacyGravityHorizontalCenter(boolean center) { return this; }
        public Builder setPrivacyOffsetY(int offsetY) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int privacyColor) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setPrivacyText(String text1, String text2, String text3, String text4, String text5) { return this; }
        public Builder setPrivacySmhHidden(boolean hidden) { return this; }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
