/*
 * Shows one template's cover and lets the user export it as a PDF, print it, and change contrast,
 * line color and background color when the template allows it. The template arrives as JSON in the
 * launch intent and is parsed once in initViewData. Every later action reads that parsed entity
 * and hands the cover file path to TemplateViewModel. Bitmaps the view model publishes on its
 * result LiveData redraw the cover. The screen also registers with the shared observer subject for
 * account events and unregisters in onDestroy.
 */
package com.nornelin.shouzhangsucaizhi.template;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.print.PrintHelper;

import com.android.common.AndroidHelper;
import com.android.common.LogHelper;
import com.nornelin.shouzhangsucaizhi.R;
import com.nornelin.shouzhangsucaizhi.databinding.ActivityTemplateDetailBinding;
import com.nornelin.shouzhangsucaizhi.dialog.OpenVipDialog;
import com.nornelin.shouzhangsucaizhi.entity.TemplateEntity;
import com.nornelin.shouzhangsucaizhi.util.TemplateHelper;
import com.nornelin.shouzhangsucaizhi.vip.VipActivity;
import com.nornelin.shouzhangsucaizhi.widget.RotateTransformation;
import com.elnorio.module.BaseElnoRioActivity;
import com.elnorio.module.UserHelper;
import com.elnorio.module.observer.ElnoRioObserver;
import com.elnorio.module.observer.ElnoRioObserverSubject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class TemplateDetailActivity extends BaseElnoRioActivity<ActivityTemplateDetailBinding, TemplateViewModel>
        implements ElnoRioObserver {

    /**
     * This is the intent extra key under which start stores the template JSON and initViewData
     * reads it back.
     */
    private static final String KEY_DATA = "keyData";

    private TemplateEntity templateEntity;

    /**
     * The entity travels as a Gson JSON string and is rebuilt with Gson.fromJson in initViewData,
     * so only the fields Gson serializes survive the trip.
     */
    public static void start(Context context, TemplateEntity templateEntity) {
        Intent intent = new Intent(context, TemplateDetailActivity.class);
        Gson gson = new Gson();
        intent.putExtra(KEY_DATA, gson.toJson(templateEntity));
        context.startActivity(intent);
    }

    @Override
    public void setStatusBar() {
        super.setStatusBar();

        // Makes the bars transparent, uses a dark status-bar font and dark navigation icons, and
        // hides the navigation bar.
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .navigationBarEnable(false)
                .init();
    }

    @Override
    public void initViewData() {
        String data = getIntent().getStringExtra(KEY_DATA);
        if (TextUtils.isEmpty(data)) {
            AndroidHelper.INSTANCE.showToast("资源加载错误");
            finish();
        }

        Gson gson = new Gson();
        templateEntity = gson.fromJson(data, TemplateEntity.class);

        LogHelper.INSTANCE.logDebug("显示的模板：", templateEntity);
        getViewBinding().textTitle.setText(templateEntity.getTemplateName());
        // The cover is loaded from the file path TemplateHelper gives. Memory and disk caching are
        // both skipped, so each load decodes from the current source instead of a cached copy.
        String coverPath = TemplateHelper.getTemplateCoverFile(templateEntity).getAbsolutePath();
        // Templates flagged as needing rotation are drawn through RotateTransformation(270f).
        // initObserver repeats the same rule for result bitmaps, so edited covers match the first
        // display.
        if (templateEntity.isNeedRotate()) {
            Glide.with(this)
                    .load(coverPath)
                    .apply(RequestOptions.bitmapTransform(new RotateTransformation(270f)))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(getViewBinding().imageCover);
        } else {
            Glide.with(this)
                    .load(coverPath)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(getViewBinding().imageCover);
        }

        setViewStatus();

        setCanUpdateColor();

        // The observer is registered here and removed in onDestroy, so account callbacks reach
        // this screen only while it exists.
        ElnoRioObserverSubject.INSTANCE.addObserver(this);
    }

    @Override
    public void initObserver() {
        super.initObserver();

        // Each result bitmap replaces the cover image, using the same rotation rule and cache
        // skipping as the initial load.
        getViewModel().getResultBitmapLiveData().observe(this, bitmap -> {
            if (templateEntity.isNeedRotate()) {
                Glide.with(this)
                        .load(bitmap)
                        .apply(RequestOptions.bitmapTransform(new RotateTransformation(270f)))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(getViewBinding().imageCover);
            } else {
                Glide.with(this)
                        .load(bitmap)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(getViewBinding().imageCover);
            }
        });

        getViewModel().getPrintBitmapLiveData().observe(this, bitmap -> {
            // Each bitmap published on the print LiveData goes to the system print flow, scaled to
            // fit the page, as a job named "print".
            PrintHelper printHelper = new PrintHelper(this);
            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            printHelper.printBitmap("print", bitmap);
        });
    }

    /**
     * Makes the color controls match the template's flags. An editable color kind gets the normal
     * icon, dark text and a clickable button; otherwise it gets the disabled icon and light grey
     * text and is made unclickable. The contrast minus and plus buttons are enabled or disabled
     * with the line-color flag.
     */
    private void setCanUpdateColor() {
        if (templateEntity.getCanUpdateLineColor()) {
            getViewBinding().textLineColor
                    .setCompoundDrawablesWithIntrinsicBounds(null,
                            AppCompatResources.getDrawable(this, R.mipmap.ic_line_color),
                            null,
                            null);
            getViewBinding().textLineColor.setClickable(true);
            getViewBinding().textLineColor.setTextColor(Color.parseColor("#333333"));

            getViewBinding().imageReduce.setEnabled(true);
            getViewBinding().imageAdd.setEnabled(true);
        } else {
            getViewBinding().textLineColor
                    .setCompoundDrawablesWithIntrinsicBounds(null,
                            AppCompatResources.getDrawable(this, R.mipmap.ic_line_color_disable),
                            null,
                            null);
            getViewBinding().textLineColor.setClickable(false);
            getViewBinding().textLineColor.setTextColor(Color.parseColor("#C7C7C7"));

            getViewBinding().imageReduce.setEnabled(false);
            getViewBinding().imageAdd.setEnabled(false);
        }

        if (templateEntity.getCanUpdateBackgroundColor()) {
            getViewBinding().textBackgroundColor
                    .setCompoundDrawablesWithIntrinsicBounds(null,
                            AppCompatResources.getDrawable(this, R.mipmap.ic_background_color),
                            null,
                            null);
            getViewBinding().textBackgroundColor.setClickable(true);
            getViewBinding().textBackgroundColor.setTextColor(Color.parseColor("#333333"));
        } else {
            getViewBinding().textBackgroundColor
                    .setCompoundDrawablesWithIntrinsicBounds(null,
                            AppCompatResources.getDrawable(this, R.mipmap.ic_background_color_disable),
                            null,
                            null);
            getViewBinding().textBackgroundColor.setClickable(false);
            getViewBinding().textBackgroundColor.setTextColor(Color.parseColor("#C7C7C7"));
        }
    }

    @Override
    public void initListener() {
        getViewBinding().imageBack.setOnClickListener(v -> finish());
        // The export checks are layered. If the view model allows free export, the PDF is shared
        // at once. Otherwise it is shared only for a free template or a VIP user, and anyone else
        // gets the VIP dialog, whose action opens VipActivity.
        getViewBinding().linearExportPdf.setOnClickListener(v -> {
            if (getViewModel().canFreeExport()) {
                getViewModel().sharePdf(this, TemplateHelper.getTemplatePdfFile(templateEntity));
            } else {
                if (templateEntity.isFree() || UserHelper.INSTANCE.isVip()) {
                    getViewModel().sharePdf(this, TemplateHelper.getTemplatePdfFile(templateEntity));
                } else {
                    new OpenVipDialog(this, () -> {
                        VipActivity.Companion.start(this);
                        return null;
                    }).show();
                }
            }
        });

        getViewBinding().linearPrint.setOnClickListener(v -> {
            // Printing has no free-export shortcut: only a free template or a VIP user reaches
            // printPicture with the cover path, and everyone else gets the VIP dialog.
            if (templateEntity.isFree() || UserHelper.INSTANCE.isVip()) {
                getViewModel().printPicture(TemplateHelper.getTemplateCoverFile(templateEntity).getAbsolutePath());
            } else {
                new OpenVipDialog(this, () -> {
                    VipActivity.Companion.start(this);
                    return null;
                }).show();
            }
        });

        getViewBinding().imageReduce.setOnClickListener(v -> {
            // This returns early for templates without line-color editing, whatever the enabled
            // state set in setCanUpdateColor.
            if (!templateEntity.getCanUpdateLineColor()) {
                return;
            }
            // textNum must hold an integer, or parseInt throws. Each press lowers the value by 5,
            // so 50 becomes 45, and 45 is sent to updateContrast with the cover path.
            int num = Integer.parseInt(getViewBinding().textNum.getText().toString());
            if (num == 0) {
                AndroidHelper.INSTANCE.showToast("最小为0");
                return;
            }
            num -= 5;
            getViewBinding().textNum.setText(String.valueOf(num));

            getViewModel().updateContrast(TemplateHelper.getTemplateCoverFile(templateEntity).getAbsolutePath(),
                    num);
        });

        getViewBinding().imageAdd.setOnClickListener(v -> {
            if (!templateEntity.getCanUpdateLineColor()) {
                return;
            }
            int num = Integer.parseInt(getViewBinding().textNum.getText().toString());
            // At exactly 100 the press is refused with a toast. Otherwise the value rises by 5, so
            // 95 becomes 100, and that value is sent to updateContrast.
            if (num == 100) {
                AndroidHelper.INSTANCE.showToast("最大为100");
                return;
            }
            num += 5;
            getViewBinding().textNum.setText(String.valueOf(num));

            getViewModel().updateContrast(TemplateHelper.getTemplateCoverFile(templateEntity).getAbsolutePath(),
                    num);
        });

        getViewBinding().textLineColor.setOnClickListener(v -> {
            // The flag check means the picker never opens for templates without line-color
            // editing, whatever the view's clickable state.
            if (!templateEntity.getCanUpdateLineColor()) {
                return;
            }
            // SelectColorDialog calls back only when a swatch was picked, so updateLineColor
            // always receives a non-empty color string for the cover file.
            new SelectColorDialog(this, "线框颜色", (color) -> {
                getViewModel().updateLineColor(TemplateHelper.getTemplateCoverFile(templateEntity).getAbsolutePath(),
                        color);
            }).show();
        });

        getViewBinding().textBackgroundColor.setOnClickListener(v -> {
            if (!templateEntity.getCanUpdateBackgroundColor()) {
                return;
            }
            // This is the same flow as the line color, applied to the background through
            // updateBackgroundColor with the cover path.
            new SelectColorDialog(this, "背景颜色", (color) -> {
                getViewModel().updateBackgroundColor(TemplateHelper.getTemplateCoverFile(templateEntity).getAbsolutePath(),
                        color);
            }).show();
        });
    }

    private void setViewStatus() {
        if (!templateEntity.isFree()) {
            UserHelper.INSTANCE.isVip();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ElnoRioObserverSubject.INSTANCE.removeObserver(this);
    }

    @Override
    public void loginSuccess() {
        setViewStatus();
    }

    @Override
    public void logoutSuccess() {
        setViewStatus();
    }

    @Override
    public void openVipSuccess() {
        setViewStatus();
    }

    @Override
    public void paySuccess() {

    }
}
