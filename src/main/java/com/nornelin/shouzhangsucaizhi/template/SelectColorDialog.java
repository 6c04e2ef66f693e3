/*
 * A bottom-anchored, full-width dialog that lets the user pick one color from a string array
 * resource and reports it through a callback. initDialog sets the title, then builds an
 * eight-column swatch grid backed by SelectColorAdapter. After that it wires the confirm button,
 * which reads the adapter's current choice.
 */
package com.nornelin.shouzhangsucaizhi.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornelin.shouzhangsucaizhi.R;
import com.nornelin.shouzhangsucaizhi.databinding.DialogSelectColorBinding;
import com.elnorio.module.BaseScanDialog;

import java.util.Arrays;
import java.util.List;

public class SelectColorDialog extends BaseScanDialog<DialogSelectColorBinding> {

    private final SelectColorCallback selectColorCallback;

    private SelectColorAdapter selectColorAdapter;

    private final String title;

    public SelectColorDialog(Context context, String title, SelectColorCallback selectColorCallback) {
        super(context, R.style.DialogStyle);
        this.selectColorCallback = selectColorCallback;
        this.title = title;
    }

    private void initRecycler() {
        RecyclerView recyclerColor = findViewById(R.id.recycler_color);
        recyclerColor.setLayoutManager(new GridLayoutManager(getContext(), 8));
        // The adapter is kept in a field because the confirm handler reads the selection from it.
        // initDialog runs initRecycler before initListener, so the field is set before any confirm
        // click.
        this.selectColorAdapter = new SelectColorAdapter(getContext(), initColorList());
        recyclerColor.setAdapter(this.selectColorAdapter);
    }

    private List<String> initColorList() {
        // Arrays.asList returns a fixed-size list backed by the resource array, which the adapter
        // only reads.
        return Arrays.asList(getContext().getResources().getStringArray(R.array.ColorArray));
    }

    private void initListener() {
        findViewById(R.id.text_confirm).setOnClickListener(v -> {
            // The dialog closes on every confirm. The callback fires only when a swatch was
            // picked, so confirming with no selection just dismisses.
            dismiss();
            String color = selectColorAdapter.getSelectColor();
            if (!TextUtils.isEmpty(color)) {
                selectColorCallback.onConfirm(color);
            }
        });
    }

    @Override
    public void initDialog() {
        super.initDialog();

        TextView textTitle = findViewById(R.id.text_title);
        textTitle.setText(title);
        initRecycler();
        initListener();
    }

    @Override
    public float getWidthRatio() {
        return 1.0f;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public interface SelectColorCallback {
        void onConfirm(String color);
    }
}
